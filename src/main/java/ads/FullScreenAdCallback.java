/*
 * Reacts to display events of an interstitial shown through an InterstitialAdManager. Each event
 * passes AppEvents.logEvent a string built from prefix, and close and show failure are forwarded to
 * a FullAdListener. Once the ad is on screen the manager's interstitialAd is cleared. After
 * dismissal a new load may start with the same activity, prefix, ad id and listener.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import listeners.FullAdListener;

import logging.AppEvents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final String prefix;
    public final FullAdListener listener;
    /**
     * When false, dismissal starts a new load; when true, no load follows.
     */
    public final boolean reload;
    public final String adId;

    public FullScreenAdCallback(InterstitialAdManager interstitialAdManager, Activity activity, String str, FullAdListener fullAdListener, boolean z, String str2) {

        this.manager = interstitialAdManager;
        this.activity = activity;
        this.prefix = str;
        this.listener = fullAdListener;
        this.reload = z;
        this.adId = str2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppEvents.logEvent(this.activity, this.prefix + "FULL_ADS_CLICK");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.listener.onFullAdClosed();
        // The listener hears the close before the next load begins, and that load passes false as
        // its last argument.
        if (!this.reload) {
            this.manager.cacheFullPage(this.activity, this.prefix, this.adId, this.listener, false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AppEvents.logEvent(this.activity, this.prefix + "FULL_ADS_FAILED_WITH_CODE_" + adError.getCode());
        // A failure to show reports code 13, the same code the load callback uses for a failed
        // load.
        this.listener.onFullAdFailed(13, adError.getMessage());
        Log.d("AdMobAds", "onAdFailedToShowFullScreenContent: " + adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        AppEvents.logEvent(this.activity, this.prefix + "FULL_ADS_IMPRESSION");
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The manager holds no ad while this one is on screen, because the slot is cleared here
        // rather than on dismissal.
        this.manager.interstitialAd = null;
        Log.d("AdMobAds", "onAdShowedFullScreenContent: ");
    }
}
