/*
 * Listens to a Facebook interstitial and, on dismissal, may start another full ad through the
 * launcher before telling the caller that the ad closed. Display, load and error events only print
 * log lines, so the callback hears nothing about load failures here. Clicks and impressions are
 * ignored.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FbFullAdListener implements InterstitialAdListener {

    public final boolean reopenOnDismiss;
    public final String placementId;
    public final Activity activity;
    public final listeners.FullAdListener callback;
    public final FullAdLauncher launcher;

    public FbFullAdListener(FullAdLauncher launcher, boolean reopenOnDismiss, String placementId, Activity activity, listeners.FullAdListener callback) {
        this.launcher = launcher;
        this.reopenOnDismiss = reopenOnDismiss;
        this.placementId = placementId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Displayed");

    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("FbAdsProvider.showFBFullAds onError"+ adError);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Dismissed");
        listeners.FullAdListener listener = callback;
        // When reopenOnDismiss is false, the same callback, activity and placement go back to
        // launcher.launch with false as the last flag. This runs before onFullAdClosed, so the
        // launch call happens before the caller reacts to the close.
        if(!reopenOnDismiss) {
            launcher.cacheFullPage(listener, activity, placementId, false);
            }
        listener.onFullAdClosed();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
