/*
 * Builds the third tutorial screen and lets it end the tutorial flow. onCreate checks five
 * required child views and throws naming the first one missing. It then stores the root and two
 * tappable regions in a ViewGroupSupplier, hides the system bars, logs a page event, and wires
 * both regions to Tutorial3ClickListener with different indexes. A large banner goes into the
 * container, and Back is handled by BackPressCallback. completeTutorial records progress in
 * GCMPreferences, sends a broadcast and finishes the screen, so it must be called on a live
 * activity.
 */
package com.application.tutorial.activity

import display.WindowHelper
import app.tutorial.BackPressCallback
import app.tutorial.BaseActivity
import app.tutorial.Tutorial3ClickListener
import app.view.wrappers.ViewGroupSupplier
import ads.events.AdsHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import databinding.ViewBindings
import logging.AppEvents
import engine.app.fcm.GCMPreferences
import com.galrifen.game.R

class TutorialActivityTutorial3 : BaseActivity() {

    public companion object {
        const val STEP_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tutorial_page3, null, false)
        // Each required child view has to be present in the inflated layout
        var missingId = R.id.tutorial_banner_container
        // missingId moves one step ahead of each lookup, so the exception below names the first
        // absent view. For example, if the two TextView IDs are the only missing ones, the message
        // reports R.id.tutorial_title, the first of them.
        if ((ViewBindings.findChildViewById(R.id.tutorial_banner_container, view) as LinearLayout?) != null) {
            missingId = R.id.tutorial_next
            val clickField = ViewBindings.findChildViewById(R.id.tutorial_next, view) as ConstraintLayout?
            if (clickField != null) {
                missingId = R.id.tutorial_previous
                val fullScreenClick = ViewBindings.findChildViewById(R.id.tutorial_previous, view) as ConstraintLayout?
                if (fullScreenClick != null) {
                    missingId = R.id.tutorial_title
                    if ((ViewBindings.findChildViewById(R.id.tutorial_title, view) as TextView?) != null) {
                        missingId = R.id.tutorial_text
                        if ((ViewBindings.findChildViewById(R.id.tutorial_text, view) as TextView?) != null) {
                            val root = view as ConstraintLayout
                            // The last argument is 1 here but 0 on the second page, even though
                            // both pages use the same ViewGroupSupplier type.
                            binding = ViewGroupSupplier(root, clickField, fullScreenClick, 1)
                            setContentView(root)

                            // API 30 and above hide the bars through the platform controller.
                            // Lower levels take the compat path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val window = window
                                // The safe call skips hiding when the window has no controller,
                                // but hideSystemBars still runs.
                                window.insetsController?.let {
                                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                                    it.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                                }

                                WindowHelper.hideSystemBars(window)
                            } else {
                                WindowCompat.setDecorFitsSystemWindows(window, false)
                                val window = window
                                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                                insetsController.hide(WindowInsetsCompat.Type.systemBars())

                                // Hide systembars work Android OS 10
                                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                            }
                            AppEvents.logEvent(this, "TUTORIAL_PAGE3")
                            Log.d(
                                "TutorialActivityTutorial2",
                                "onCreate A13 : >>> tutorial page 3"
                            )
                            // binding is non-null here, because it was assigned just before
                            // setContentView.
                            binding?.let {
                                (it.content as ConstraintLayout).setOnClickListener(Tutorial3ClickListener(this, 0))
                            }
                            // Index 1 marks the fullScreenClick region, and index 0 above marks
                            // clickField, so one listener class handles both regions.
                            binding?.let {
                                (it.container as ConstraintLayout).setOnClickListener(Tutorial3ClickListener(this, 1))
                            }
                            // The banner goes into the LinearLayout verified at the start of the
                            // check chain.
                            findViewById<LinearLayout>(R.id.tutorial_banner_container).addView(
                                AdsHelper.getInstance().getLargeBanner(this, "TUTORIAL_ACTI_")
                            )
                            // BackPressCallback gets this activity and 1, and it is removed when
                            // the activity is destroyed.
                            onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returns null. The name comes from the resource table for
        // missingId.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Raises the stored remainingTutorialPage by one, so each call adds exactly one step. For
     * example, a stored 2 becomes 3.
     */
    public fun completeTutorial() {
        val gcmPreferences = GCMPreferences(this)
        gcmPreferences.remainingTutorialPage = gcmPreferences.remainingTutorialPage + 1
        // The broadcast carries only the action string and no extras, so receivers react to the
        // action alone.
        val intent = Intent("Tutorial_Mapper_For_App")
        // The broadcast is sent before finish so it goes out while this activity is still alive.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    /**
     * binding is exposed to Java as a public field and stays null until onCreate passes the view
     * check.
     */
    @JvmField
    var binding: ViewGroupSupplier? = null
}
