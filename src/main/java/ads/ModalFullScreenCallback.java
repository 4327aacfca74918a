/*
 * Handles full-screen ad events for two unrelated setups chosen by mode, casting its three Object
 * fields to different types in each. In mode 0, manager is an InterstitialAdManager, activity a
 * TransAdsLoading and callback a LaunchFullAdHandler. Those events pass fixed TRANS_ACTI_ strings
 * to AppEvents.logEvent, the trans slot is cleared once shown, and dismissal starts a new trans
 * load. In any other mode, manager is an AppOpenAdManager, activity a FullAdHandler and callback an
 * Activity. There only dismissal and show failure do any work, and dismissal clears the ad and
 * loads another.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import ads.events.FullAdHandler;
import ads.events.LaunchFullAdHandler;

import com.application.tutorial.activity.TransAdsLoading;
import logging.AppEvents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ModalFullScreenCallback extends FullScreenContentCallback {
    public final int mode;

    public final Object callback;

    public final Object activity;

    public final Object manager;

    public final String prefix;

    /**
     * Arguments arrive as manager, activity, callback and must match the types the chosen mode
     * casts them to, or the first event throws ClassCastException.
     */
    public ModalFullScreenCallback(int i, String str, Object obj, Object obj2, Object obj3) {

        this.mode = i;
        this.manager = obj;
        this.activity = obj2;
        this.callback = obj3;
        this.prefix = str;
    }

    private final void doNothing() {
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                AppEvents.logEvent((TransAdsLoading) this.activity, "TRANS_ACTI_FULL_ADS_CLICK");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((LaunchFullAdHandler) this.callback).onFullAdClosed();
                ((InterstitialAdManager) this.manager).cacheOnboardingFullPage((TransAdsLoading) this.activity, "TRANS_ACTI_", this.prefix, (LaunchFullAdHandler) this.callback, false);
                return;
            default:
                AppOpenAdManager fullScreenAdManager = (AppOpenAdManager) this.manager;
                // The slot is cleared before the handler hears of the close, so the load below
                // starts from an empty appOpenAd.
                fullScreenAdManager.appOpenAd = null;
                ((FullAdHandler) this.activity).onFullAdClosed();
                fullScreenAdManager.loadAppOpenAd((FullAdHandler) this.activity, (Activity) this.callback, this.prefix, false);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AppEvents.logEvent((TransAdsLoading) this.activity, "TRANS_ACTI_FULL_ADS_FAILED_WITH_CODE_" + adError.getCode());
                ((LaunchFullAdHandler) this.callback).onFullAdFailed(13, adError.getMessage());
                Log.d("AdMobAds", "onAdFailedToShowFullScreenContent: " + adError.getCode());
                return;
            default:
                ((FullAdHandler) this.activity).onFullAdFailed(26, adError.getMessage());
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                AppEvents.logEvent((TransAdsLoading) this.activity, "TRANS_ACTI_FULL_ADS_IMPRESSION");
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdManager) this.manager).transInterstitialAd = null;
                Log.d("AdMobAds", "onAdShowedFullScreenContent: ");
                return;
            // In a non-zero mode the slot is left alone until dismissal clears it.
            default:
                return;
        }
    }
}
