/*
 * AppLovin MAX provider: banners and medium rectangles through MaxAdView, the interstitial through
 * MaxInterstitialAd (events in app.inapp.MultiCallback), and the native loader and ad that
 * MaxNativeListener keeps here.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.inapp.MultiCallback;
import listeners.AdLoadCallback;
import listeners.FullAdListener;

/**
 * Wraps AppLovin MAX in one shared instance. Banners and medium rectangles go into a new MaxAdView
 * per call, and one interstitial is kept in a field for showFullPage. Each load rejects a null or
 * empty id with code 9 for banners or 21 for the interstitial, and trims it otherwise. The
 * interstitial's listener is set twice: at load time with the caller's notify flag, and again at
 * show time with notify forced to true for the showing call's listener.
 */
public final class MaxAdManager {
    public static MaxAdManager instance;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public MaxInterstitialAd interstitialAd;

    public static MaxAdManager getInstance() {
        if (instance == null) {
            synchronized (MaxAdManager.class) {
                if (instance == null) {
                    instance = new MaxAdManager();
                }
            }
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AdLoadCallback callback) {
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(9, "Ads Id Null");
            return;
        }
        // The MREC format makes this a medium rectangle; loadBanner below uses the constructor
        // without a format.
        MaxAdView adView = new MaxAdView(adId.trim(), MaxAdFormat.MREC, activity);
        // Listener and callback are attached before loadAd, so no load event can arrive unheard.
        adView.setListener(new MaxAdViewListener(adView, callback));
        adView.loadAd();
    }

    public void loadBanner(Activity activity, String adId, AdLoadCallback callback) {
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(9, "Ads Id Null");
            return;
        }
        MaxAdView adView = new MaxAdView(adId.trim(), activity);
        adView.setListener(new MaxAdViewListener(adView, callback));
        adView.loadAd();
    }

    /** Loads the interstitial; load failures reach the listener (code 21) only when notify is set. */
    public void loadFullPage(FullAdListener listener, Activity activity, String adId, boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(21, "Ads Id Null");
            return;
        }
        // A new interstitial replaces the field on each call, even if the previous one was ready.
        interstitialAd = new MaxInterstitialAd(adId.trim(), activity);
        // If attaching the listener throws, code 21 is reported even when notify is false, and no
        // load is started.
        try {
            interstitialAd.setListener(new MultiCallback(interstitialAd, listener, notify));
        } catch (Exception e) {
            listener.onFullAdFailed(21, e.getMessage());
            return;
        }
        interstitialAd.loadAd();
    }

    /** Shows the loaded interstitial; without a ready one the failure (21) is reported and a load starts. */
    public void showFullPage(FullAdListener listener, Activity activity, String adId, boolean launch) {
        // A ready ad, not just an existing one, is required. If swapping the listener throws, the
        // ad is still shown with the listener set at load time.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Log.d("AppLovinMaxFullAds", "showFullPage " + adId);
            try {
                interstitialAd.setListener(new MultiCallback(interstitialAd, listener, true));
            } catch (Exception ignored) {
            }
            interstitialAd.showAd();
            return;
        }
        // Outside a launch, a missing or unready ad starts a silent reload before the failure
        // below, so a later call may find one ready.
        if (!launch) {
            loadFullPage(listener, activity, adId, false);
        }
        listener.onFullAdFailed(21, "Max Interstitial not ready");
    }
}
