/*
 * Receives AppLovin interstitial load results, stores a received ad in the dispatcher's primary
 * slot and passes success or failure on to a FullAdListener. The notifyEnabled flag gates the
 * success and load-failure callbacks.
 */
package ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import listeners.FullAdListener;

public final class AppLovinLoadListener implements AppLovinAdLoadListener {

    public final AdDispatcher owner;
    public final boolean notifyEnabled;
    public final FullAdListener callback;

    public AppLovinLoadListener(AdDispatcher owner, boolean notifyEnabled, FullAdListener callback) {
        this.owner = owner;
        this.notifyEnabled = notifyEnabled;
        this.callback = callback;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        FullAdListener listener = callback;
        try {
            // The ad is stored before onFullAdLoaded runs, so the listener already finds it on
            // owner.primary.
            owner.primary = ad;
            if (notifyEnabled) listener.onFullAdLoaded();
            System.out.println("AppLovinAdsProvider.adReceived");
        } catch (Exception e) {
            // Any exception from storing or notifying is reported with code 20, even when
            // notifyEnabled is false.
            listener.onFullAdFailed(20, e.getMessage());
        }
    }

    @Override
    public final void failedToReceiveAd(int code) {
        System.out.println("AppLovinAdsProvider.failedToReceiveAd");
        if (notifyEnabled) {
            // The numeric SDK code becomes the message text, so code 204 arrives as "204".
            String message = String.valueOf(code);
            callback.onFullAdFailed(20, message);
        }
    }
}
