/*
 * Bridges an AdMob banner AdView to an AdLoadCallback. The constructor passes AppEvents.logEvent a
 * BANNER_ADS_REQUEST string straight away, so each new listener sends one request string. Clicks,
 * impressions and failures pass AppEvents.logEvent strings that start with prefix. A successful
 * load hands the AdView itself to the callback, and a failure reports code 1 with the SDK's
 * message.
 */
package ads;

import android.app.Activity;

import listeners.AdLoadCallback;
import ads.util.AdStrings;

import logging.AppEvents;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final AdLoadCallback callback;
    public final String prefix;
    public final Activity activity;

    public BannerAdListener(Activity activity, AdView adView, String str, AdLoadCallback aVar) {
        this.adView = adView;
        this.callback = aVar;
        this.prefix = str;
        this.activity = activity;
        // This is sent before any load result arrives; a prefix of HOME_ would give
        // HOME_BANNER_ADS_REQUEST.
        AppEvents.logEvent(activity, this.prefix + "BANNER_ADS_REQUEST");
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppEvents.logEvent(this.activity, AdStrings.join(new StringBuilder(), this.prefix, "BANNER_ADS_CLICK"));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppEvents.logEvent(this.activity, this.prefix + "BANNER_ADS_FAILED_WITH_CODE_" + loadAdError.getCode());
        // Banner failures use code 1, distinct from the 5 the in-house callbacks report.
        this.callback.onAdFailed(1, loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AppEvents.logEvent(this.activity, AdStrings.join(new StringBuilder(), this.prefix, "BANNER_ADS_IMPRESSION"));
        AppEvents.logEvent(this.activity, "small_banner_testtttt");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The callback receives the same AdView this listener was built with.
        this.callback.onAdLoaded(this.adView);
    }
}
