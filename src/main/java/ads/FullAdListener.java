/*
 * Adapts Facebook interstitial events to an listeners.FullAdListener. Load success and errors
 * reach the callback only when notifyEnabled is true, while a dismissal always reports
 * onFullAdClosed. Display only prints a log line, and clicks and impressions are ignored.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FullAdListener implements InterstitialAdListener {

    public final listeners.FullAdListener callback;
    public final boolean notifyEnabled;

    public FullAdListener(listeners.FullAdListener callback, boolean notifyEnabled) {
        this.callback = callback;
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 0010");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (notifyEnabled) {
            callback.onFullAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (notifyEnabled) {
            // Every SDK error is reported with the fixed code 15 plus the SDK's message text.
            callback.onFullAdFailed(15, adError.getErrorMessage());
        }

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 009");
        callback.onFullAdClosed();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
