/*
 * Bridges the events of a MAX ad view to an AdLoadCallback. A load hands the same MaxAdView to the
 * callback, and either a load failure or a display failure reports code 9 with the SDK error
 * message. Clicks, displays, expand, collapse and hide are only logged or ignored, so the callback
 * never hears of them.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import listeners.AdLoadCallback;

public final class MaxAdViewListener implements MaxAdViewAdListener {

    public final MaxAdView adView;
    public final AdLoadCallback callback;

    public MaxAdViewListener(MaxAdView adView, AdLoadCallback callback) {
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Logs which mediated network, placement, format and waterfall served the ad.
        StringBuilder builder = new StringBuilder("onAdLoaded  ")
                .append(ad.getNetworkName()).append(" ")
                .append(ad.getNetworkPlacement()).append("  ")
                .append(ad.getPlacement()).append("  ")
                .append(ad.getFormat()).append("  ")
                .append(ad.getWaterfall());
        Log.d("AppLovinMaxAdsListener", builder.toString());
        Log.d("AppLovinMaxAdsListener", "onAdLoaded: " + ad);
        // The view passed on is the adView given at construction, not something built from ad.
        callback.onAdLoaded(adView);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        StringBuilder builder = new StringBuilder("onAdLoadFailed ");
        String message = error.getMessage();
        builder.append(message);
        Log.d("AppLovinMaxAdsListener", builder.toString());
        String message2 = error.getMessage();
        AdLoadCallback callback2 = callback;
        // The adUnitId does not reach the callback; only code 9 and the message do.
        callback2.onAdFailed(9, message2);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayed: ");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        StringBuilder builder = new StringBuilder("onAdDisplayFailed ");
        String message = error.getMessage();
        builder.append(message);
        Log.d("AppLovinMaxAdsListener", builder.toString());
        String message2 = error.getMessage();
        AdLoadCallback callback2 = callback;
        // Display failures reuse the load-failure call with the same code 9, so the callback
        // cannot tell the two apart by code.
        callback2.onAdFailed(9, message2);
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdHidden: ");
    }
}
