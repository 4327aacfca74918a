/*
 * AdMob mediation provider: inline banners and medium rectangles through AdView, and one cached
 * mediation interstitial (load failure and show failure code 14) shown on request.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import listeners.AdLoadCallback;
import listeners.FullAdListener;

/**
 * Holds at most one cached interstitial, shared by every caller through the singleton; banners are
 * built fresh per request and not kept.
 */
public final class MediationLoader {
    public static MediationLoader instance;
    public InterstitialAd interstitialAd;

    public static MediationLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (MediationLoader.class) {
                if (instance == null) {
                    // MobileAds.initialize runs only when the singleton is first created, so later
                    // calls with another context do not initialize again.
                    MobileAds.initialize(context, new AdapterStatusLogger(2));
                    instance = new MediationLoader();
                }
            }
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, AdSize.MEDIUM_RECTANGLE, callback);
    }

    public void loadBannerInline(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, AdSize.BANNER, callback);
    }

    private void loadBanner(Activity activity, String adId, AdSize size, AdLoadCallback callback) {
        // A null or empty id reports failure at once without creating an AdView.
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(14, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId.trim());
        adView.setAdSize(size);
        // The load result reaches the callback through BannerAdListener, which is given the view
        // and the MEDIATION_ tag.
        adView.setAdListener(new BannerAdListener(activity, adView, "MEDIATION_", callback));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void cacheFullPage(Activity activity, String adId, final FullAdListener listener, final boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(14, "FullAds Id null");
            return;
        }
        // An ad already cached counts as loaded, so no second request is made while it waits to be
        // shown.
        if (interstitialAd != null) {
            if (notify) listener.onFullAdLoaded();
            return;
        }
        InterstitialAd.load(activity, adId.trim(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored before the listener hears of it, so a listener that calls
                // showFullPage right away finds it.
                interstitialAd = ad;
                if (notify) listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                Log.d("AdMobMediation", "onAdFailedToLoad " + error.getMessage());
                // With notify false, as in the reloads from showFullPage, a failure is only
                // logged.
                if (notify) listener.onFullAdFailed(14, error.getMessage());
            }
        });
    }

    /** Shows the cached interstitial; on close the next one is cached unless this was a launch show. */
    public void showFullPage(final FullAdListener listener, final Activity activity, final String adId, final boolean launch) {
        // Read into a local because the show callback later sets the field to null.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // A non-launch call starts a silent reload, but the caller hears the failure now,
            // before that load ends.
            if (!launch) cacheFullPage(activity, adId, listener, false);
            listener.onFullAdFailed(14, "Mediation Interstitial null");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // The field is cleared once the ad is on screen, because cacheFullPage returns
                // early while it is set and the reload after dismissal would otherwise load
                // nothing.
                interstitialAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onFullAdClosed();
                if (!launch) cacheFullPage(activity, adId, listener, false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The field is not cleared here, so the same ad stays cached for the next show.
                listener.onFullAdFailed(14, adError.getMessage());
            }
        });
        ad.show(activity);
    }
}
