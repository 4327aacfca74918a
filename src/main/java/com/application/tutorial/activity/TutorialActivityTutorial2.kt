/*
 * Builds the second tutorial screen, which has two tappable regions. onCreate checks five required
 * child views in a fixed nested order and throws a NullPointerException naming the first one
 * missing. The root and both regions are then wrapped in a ViewGroupSupplier held in binding.
 * After setContentView the system bars are hidden, a page event is logged, and each region gets a
 * Tutorial2ClickListener with its own index. Finally a large banner goes into the container and
 * Back is handled by a NoOpBackCallback.
 */
package com.application.tutorial.activity

import display.WindowHelper
import app.tutorial.BaseActivity
import app.tutorial.NoOpBackCallback
import app.tutorial.Tutorial2ClickListener
import app.view.wrappers.ViewGroupSupplier
import ads.events.AdsHelper
import android.os.Build
import android.os.Bundle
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
import com.galrifen.game.R

class TutorialActivityTutorial2 : BaseActivity() {

    public companion object {
        const val STEP_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tutorial_page2, null, false)
        // Each required child view has to be present in the inflated layout
        var missingId = R.id.tutorial_banner_container
        // Each nested check first moves missingId to the next ID, so when a lookup fails, the
        // exception reports the view that was missing. For example, if clickField exists but
        // fullScreenClick does not, missingId is 2131362555.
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
                            // Both regions are passed in the order clickField, fullScreenClick;
                            // the listener wiring below reads them back through binding.
                            binding = ViewGroupSupplier(root, clickField, fullScreenClick, 0)
                            setContentView(root)

                            // API 30 and above use the platform insets controller. Older devices
                            // go through the compat path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val window = window
                                // If no controller is returned, the safe call skips hiding, but
                                // hideSystemBars still runs.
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


                            AppEvents.logEvent(this, "TUTORIAL_PAGE2")
                            // The two listeners differ only by index, 0 for clickField and 1 for
                            // fullScreenClick, so Tutorial2ClickListener can tell which region was
                            // tapped.
                            binding?.let {
                                (it.content as ConstraintLayout).setOnClickListener(Tutorial2ClickListener(this, 0))
                            }
                            binding?.let {
                                (it.container as ConstraintLayout).setOnClickListener(Tutorial2ClickListener(this, 1))
                            }
                            // The container LinearLayout was verified above, and setContentView
                            // has made it reachable through findViewById.
                            findViewById<LinearLayout>(R.id.tutorial_banner_container).addView(
                                AdsHelper.getInstance().getLargeBanner(this, "TUTORIAL_ACTI_")
                            )

                            // The second argument, 1, differs from the 0 used on the first page.
                            // The callback is tied to this activity's lifecycle.
                            onBackPressedDispatcher.addCallback(this, NoOpBackCallback(true, 1))
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only after a failed lookup. The message uses the resource name of missingId.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * binding is a public field for Java callers and is null until onCreate passes the view check.
     */
    @JvmField
    var binding: ViewGroupSupplier? = null
}
