/*
 * Receives the result of one interstitial load from the Google Mobile Ads SDK and stores it on an
 * InterstitialAdManager, in a slot chosen by mode. Mode 0 writes interstitialAd. Any other mode
 * writes transInterstitialAd and casts the context to Activity before handing it to
 * AppEvents.logEvent. A successful load replaces the slot's value and a failed one clears it to
 * null. The FullAdListener is told either way, but only when notify is true. Every event also
 * passes AppEvents.logEvent a string made of prefix plus an event name.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import listeners.FullAdListener;
import ads.util.AdStrings;

import logging.AppEvents;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager holder;
    public final Context context;
    public final String prefix;
    public final boolean notify;
    public final FullAdListener listener;
    /**
     * Selects the slot: 0 means interstitialAd and anything else means transInterstitialAd, so
     * mode 1 with a failed load clears transInterstitialAd.
     */
    public final int mode;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Context context, String str, boolean z, FullAdListener fullAdListener, int i) {

        this.mode = i;
        this.holder = interstitialAdManager;
        this.context = context;
        this.prefix = str;
        this.notify = z;
        this.listener = fullAdListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                AppEvents.logEvent(this.context, this.prefix + "FULL_ADS_FAILED_WITH_CODE_" + loadAdError.getCode());
                // After a failure the holder has no ad from an earlier load left in this slot.
                this.holder.interstitialAd = null;
                if (this.notify) {
                    // Code 13 is passed for every load failure, together with the SDK's error
                    // message.
                    this.listener.onFullAdFailed(13, loadAdError.getMessage());
                }
                Log.d("AdMobAds", "onAdFailedToLoad: " + loadAdError.getCode());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                // The cast requires that a non-zero mode was built with an Activity; any other
                // Context throws ClassCastException here.
                AppEvents.logEvent((Activity) this.context, this.prefix + "FULL_ADS_FAILED_WITH_CODE_" + loadAdError.getCode());
                this.holder.transInterstitialAd = null;
                if (this.notify) {
                    this.listener.onFullAdFailed(13, loadAdError.getMessage());
                }
                Log.d("AdMobAds", "onAdFailedToLoad: " + loadAdError.getCode());
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                super.onAdLoaded(interstitialAd);
                // Both modes build the same prefix plus FULL_ADS_REQUEST string on success: this
                // branch uses AdStrings.join and the other uses concat.
                AppEvents.logEvent(this.context, AdStrings.join(new StringBuilder(), this.prefix, "FULL_ADS_REQUEST"));
                this.holder.interstitialAd = interstitialAd;
                if (this.notify) {
                    this.listener.onFullAdLoaded();
                    return;
                }
                return;
            default:
                super.onAdLoaded(interstitialAd);
                AppEvents.logEvent((Activity) this.context, this.prefix.concat("FULL_ADS_REQUEST"));
                this.holder.transInterstitialAd = interstitialAd;
                if (this.notify) {
                    this.listener.onFullAdLoaded();
                    return;
                }
                return;
        }
    }
}
