/*
 * Runs a pass-through tutorial screen that either starts a full-screen onboarding ad or skips
 * straight to the third tutorial page. onCreate inflates and checks the layout, logs a page event,
 * and then checks the purchase state, the tutorial-ads preference and the open count. When an ad is
 * due, AdsHelper gets a ProviderIndex request and a MultiCallbackHandler built with this activity,
 * and that handler owns whatever runs after the ad. In every other case openNextPage runs at once,
 * or afterAds.onFullAdClosed is called directly.
 */
package com.application.tutorial.activity

import ads.PrefsHelper
import ads.events.AdsHelper
import com.galrifen.game.R
import ads.events.ProviderIndex
import app.inapp.MultiCallbackHandler
import app.tutorial.BackPressCallback
import app.tutorial.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.ProgressBar
import databinding.ViewBindings
import logging.AppEvents
import engine.app.server.v2.Slave

class TransAdsLoading : BaseActivity() {

    public companion object {

        public const val PAGE_INDEX: Int = 0
    }

    /**
     * Opens the third tutorial page with a slide animation, then finishes this screen so Back
     * cannot return to it.
     */
    public fun openNextPage() {
        startActivity(Intent(this, TutorialActivityTutorial3::class.java))
        // overridePendingTransition has to come right after startActivity so the animation applies
        // to that transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.enter_from_left)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewRoot = layoutInflater
            .inflate(R.layout.layout_tutorial_ads_container, null, false)

        // The inflated layout has to contain its progress bar
        if ((ViewBindings.findChildViewById(R.id.tutorial_ads_progress, viewRoot) as ProgressBar?) == null) {
            val resourceName = viewRoot.resources.getResourceName(R.id.tutorial_ads_progress)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
        setContentView(viewRoot as LinearLayout)

        AppEvents.logEvent(this, "TUTORIAL_PAGE")
        Log.d(
            "TutorialActivityTutorial2",
            "onCreate A13 : >>> tutorial ads"
        )
        // The ad path is taken only when the user has not purchased and the preference allows
        // tutorial ads; if either check fails, the next page opens without an ad.
        if (!Slave.hasPurchased(this) && PrefsHelper.shouldShowTutorialAds(
                this
            )
        ) {
            val adsController = AdsHelper.getInstance()
            val afterAds = MultiCallbackHandler(this, 4)
            AppEvents.logEvent(this, "Onboard_FULL_ADS_")
            if (Slave.hasPurchased(this)) {
                afterAds.onFullAdClosed()
            } else {
                // Ads start only after enough app opens. For example, if getSuggestedAdsDay
                // returns 3, an open count of 2 goes to onFullAdClosed with no ad, and a count of
                // 3 or more requests the ad.
                if (PrefsHelper.getOpenCount(this) >= PrefsHelper.getSuggestedAdsDay(
                        Slave.SUGGESTED_ADS_start_date
                    )
                ) {
                    val adRequest = ProviderIndex()
                    adRequest.value = 0
                    adsController.showOnboardingFullAds(this, adRequest, afterAds)
                } else {
                    afterAds.onFullAdClosed()
                }
            }
        } else {
            openNextPage()
        }

        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this, BackPressCallback(
                this, 0
            )
        )
    }
}
