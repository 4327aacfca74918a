/*
 * Builds the fourth tutorial screen, which ends with a footer banner ad. onCreate checks three
 * required child views and throws naming the first one missing. It then wraps only the root in a
 * LayoutViewSupplier and hides the system bars. Android 11 and above use the insets controller;
 * older versions use legacy systemUiVisibility flags. After logging a page event, it wires
 * clickField to ClickHandler and adds a footer banner. completeTutorial works like the third
 * page's: it bumps remainingTutorialPage, sends the same broadcast and finishes.
 */
package com.application.tutorial.activity

import display.WindowHelper
import app.layout.LayoutViewSupplier
import app.ads.AdsProvider
import app.tutorial.BackPressCallback
import app.tutorial.BaseActivity
import app.tutorial.ClickHandler
import ads.events.AdsHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewBindings
import logging.AppEvents
import engine.app.fcm.GCMPreferences
import com.galrifen.game.R

class TutorialActivityTutorial4 : BaseActivity() {

    public companion object {
        const val STEP_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tutorial_page4, null, false)
        // Each required child view has to be present in the inflated layout
        var missingId = R.id.tutorial_banner_container
        // Each level updates missingId before its lookup, so the exception names the first missing
        // view. For example, a missing TextView leaves 2131362721.
        if ((ViewBindings.findChildViewById(R.id.tutorial_banner_container, view) as LinearLayout?) != null) {
            missingId = R.id.tutorial_tap_region
            if ((ViewBindings.findChildViewById(R.id.tutorial_tap_region, view) as ConstraintLayout?) != null) {
                missingId = R.id.tutorial_title
                if ((ViewBindings.findChildViewById(R.id.tutorial_title, view) as TextView?) != null) {
                    val root = view as ConstraintLayout
                    // Only the root is passed, so clickField below comes from whatever
                    // LayoutViewSupplier exposes.
                    binding = LayoutViewSupplier(root, 1)
                    setContentView(root)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // For Android 11+
                        val window = window
                        window.insetsController?.let {
                            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                            it.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                        }

                        WindowHelper.hideSystemBars(window)
                    } else {
                        // IMMERSIVE_STICKY with FULLSCREEN and HIDE_NAVIGATION hides both bars and
                        // lets a swipe show them briefly without clearing the flags.
                        window.decorView.apply {
                            systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        }
                    }

                    AppEvents.logEvent(this, "TUTORIAL_PAGE4")
                    Log.d(
                        "TutorialActivityTutorial2",
                        "onCreate A13 : >>> tutorial page 4"
                    )
                    // The nullable cast and safe call skip the listener when clickField is null,
                    // instead of throwing.
                    binding?.let {
                        (ViewBindings.findChildViewById(R.id.tutorial_tap_region, it.viewGroup) as ConstraintLayout?)?.setOnClickListener(ClickHandler(this, 1))
                    }

                    // getBannerFooter gets an AdsProvider built with 13, unlike the large banners
                    // used on earlier pages.
                    var lBannerFooter =
                        AdsHelper.getInstance().getBannerFooter(this, "TUTORIAL_ACTI_", AdsProvider(13))
                    findViewById<LinearLayout>(R.id.tutorial_banner_container).addView(lBannerFooter)

                    // The argument 2 here follows the 0 and 1 used on earlier pages.
                    onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only after a failed lookup. getResourceName gives the readable name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Adds one to the stored remainingTutorialPage and broadcasts the tutorial action before
     * finishing, so listeners hear it while the activity still exists.
     */
    public fun completeTutorial() {
        var gcmPreferences = GCMPreferences(this)
        gcmPreferences.remainingTutorialPage = gcmPreferences.remainingTutorialPage + 1
        var intent = Intent("Tutorial_Mapper_For_App")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    @JvmField
    var binding: LayoutViewSupplier? = null
}
