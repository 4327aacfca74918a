/*
 * AdMob interstitial provider: caches one navigation interstitial (interstitialAd) and one onboarding
 * interstitial (transInterstitialAd), shows the cached one with a FullScreenAdCallback, and loads the
 * AdMob rectangle banner used by the large/rectangle banner caches.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdLoadCallback;
import listeners.FullAdListener;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    public InterstitialAd transInterstitialAd;

    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    MobileAds.initialize(context, new AdapterStatusLogger(1));
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /** Loads the navigation interstitial into interstitialAd; the listener hears the result when notify is set. */
    public void cacheFullPage(Activity activity, String prefix, String adId, FullAdListener listener, boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(13, "FullAds Id null");
            return;
        }
        if (interstitialAd != null) {
            if (notify) listener.onFullAdLoaded();
            return;
        }
        InterstitialAd.load(activity, adId.trim(), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, activity, prefix, notify, listener, 0));
    }

    /** Loads the onboarding interstitial into transInterstitialAd. */
    public void cacheOnboardingFullPage(Activity activity, String prefix, String adId, FullAdListener listener, boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(13, "FullAds Id null");
            return;
        }
        if (transInterstitialAd != null) {
            if (notify) listener.onFullAdLoaded();
            return;
        }
        InterstitialAd.load(activity, adId.trim(), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, activity, prefix, notify, listener, 1));
    }

    /**
     * Shows the cached navigation interstitial; without one the failure (13) is reported and, unless
     * this is a launch show, the next one is cached.
     */
    public void showFullPage(Activity activity, String prefix, String adId, FullAdListener listener, boolean launch) {
        if (adId == null || adId.equals("")) {
            listener.onFullAdFailed(13, "FullAds Id null");
            return;
        }
        String trimmedId = adId.trim();
        if (interstitialAd != null) {
            Log.d("AdMobAds", "admob_showFullAds: " + interstitialAd + " " + trimmedId);
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, activity, prefix, listener, launch, trimmedId));
            interstitialAd.show(activity);
            return;
        }
        if (!launch) {
            cacheFullPage(activity, prefix, trimmedId, listener, false);
        }
        listener.onFullAdFailed(13, "Admob Interstitial null");
    }

    /** Loads an AdMob medium-rectangle banner and hands it to the callback through a BannerAdListener. */
    public void loadBannerRectangle(Activity activity, String placement, String adId, AdLoadCallback callback) {
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(1, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId.trim());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new BannerAdListener(activity, adView, placement, callback));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
