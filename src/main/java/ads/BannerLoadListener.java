/*
 * Load listener of an AppLovin banner or MREC view: a received ad reports the view to the callback,
 * a failure reports code 8 with the SDK's error code.
 */
package ads;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import listeners.AdLoadCallback;

public final class BannerLoadListener implements AppLovinAdLoadListener {
    public final AppLovinAdView adView;
    public final AdLoadCallback listener;

    public BannerLoadListener(AppLovinAdView adView, AdLoadCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        listener.onAdLoaded(adView);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        listener.onAdFailed(8, String.valueOf(errorCode));
    }
}
