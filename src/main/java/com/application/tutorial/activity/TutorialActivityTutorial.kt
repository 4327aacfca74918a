/*
 * Builds the first tutorial screen. onCreate inflates the layout and checks that its required
 * child views exist, throwing if any is missing. It then stores the root and body in binding,
 * hides the system bars and logs a page event. A tap on the body goes to ClickHandler, a large
 * banner ad is added to the container, and Back is routed to a NoOpBackCallback. All of this
 * happens in one onCreate pass, and each step relies on the view check and setContentView done
 * before it.
 */
package com.application.tutorial.activity

import display.WindowHelper
import app.tutorial.BaseActivity
import app.tutorial.ClickHandler
import app.tutorial.NoOpBackCallback
import app.view.wrappers.ConstraintLayoutSupplier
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

class TutorialActivityTutorial : BaseActivity() {

    public companion object {
        const val STEP_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tutorial_page1, null, false)
        // Each required child view has to be present in the inflated layout
        var missingId = R.id.tutorial_banner_container
        // missingId always holds the ID being checked, and each level updates it before its
        // lookup. If any lookup returns null, control falls through to the throw below with that
        // ID. For example, if the container and body exist but the first TextView does not, the
        // message names 2131362721.
        if ((ViewBindings.findChildViewById(R.id.tutorial_banner_container, view) as LinearLayout?) != null) {
            missingId = R.id.tutorial_next
            val body = ViewBindings.findChildViewById(R.id.tutorial_next, view) as ConstraintLayout?
            if (body != null) {
                missingId = R.id.tutorial_title
                if ((ViewBindings.findChildViewById(R.id.tutorial_title, view) as TextView?) != null) {
                    missingId = R.id.tutorial_text
                    if ((ViewBindings.findChildViewById(R.id.tutorial_text, view) as TextView?) != null) {
                        // The inflated root itself must be a ConstraintLayout for this cast to
                        // succeed.
                        val root = view as ConstraintLayout
                        // binding is assigned before the listener wiring below, which reads it.
                        binding = ConstraintLayoutSupplier(root, body, 0)


                        setContentView(root)
                        // On API 30 and above, the platform insets controller hides the bars.
                        // Below that, a compat controller is chosen by SDK level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // For Android 11+
                            val window = window
                            // If the window returns no controller, the safe call skips hiding, and
                            // WindowHelper still runs.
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
                        AppEvents.logEvent(this, "TUTORIAL_PAGE")
                        // binding was assigned just above, so this block always runs, and the cast
                        // matches the ConstraintLayout already verified as body.
                        binding?.let {
                            (it.container as ConstraintLayout).setOnClickListener(ClickHandler(this, 0))
                        }
                        // findViewById works here because setContentView has already installed the
                        // root, and the container LinearLayout was verified first.
                        findViewById<LinearLayout>(R.id.tutorial_banner_container).addView(
                            AdsHelper.getInstance().getLargeBanner(this, "TUTORIAL_ACTI_")
                        )

                        onBackPressedDispatcher.addCallback(this, NoOpBackCallback(true, 0))
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup failed. getResourceName turns the failing ID into a readable
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @JvmField
    var binding: ConstraintLayoutSupplier? = null
}
