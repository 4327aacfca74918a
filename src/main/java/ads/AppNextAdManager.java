/*
 * Appnext provider: banners and medium rectangles through BannerView (AppnextBannerListener), the
 * interstitial through Interstitial (AdLoadedListener, AdErrorListener, AdClosedListener,
 * AdClickListener), and native ads through NativeAd (AppnextNativeListener variants 0/1/2 for large,
 * medium and rectangle). The latest NativeAd stays in nativeAd for AdsHelper to bind on the next call.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import ads.events.NativeAdHandler;
import com.galrifen.game.R;
import listeners.AdLoadCallback;
import listeners.FullAdListener;

/**
 * Wraps the Appnext SDK in one shared instance that loads banners, an interstitial and native ads
 * for a placement id and reports results through the caller's callbacks. Each load first rejects a
 * null or empty id with a failure code, and trims the id otherwise. The interstitial and the
 * latest native ad live in fields. A later showFullPage or bind call therefore works on whatever
 * the last load stored, and each new load replaces it.
 */
public final class AppNextAdManager {
    public static AppNextAdManager instance;
    public NativeAd nativeAd;
    public Interstitial interstitial;

    /**
     * Creates the instance on first use under the class lock and returns it afterwards; the second
     * check inside the lock keeps two racing threads from creating two.
     */
    public static AppNextAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppNextAdManager.class) {
                if (instance == null) {
                    instance = new AppNextAdManager();
                }
            }
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, BannerSize.MEDIUM_RECTANGLE, callback);
    }

    public void loadBanner(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, BannerSize.BANNER, callback);
    }

    /**
     * Both public banner loaders end here and differ only in the BannerSize passed.
     */
    private void loadBanner(Activity activity, String adId, BannerSize size, AdLoadCallback callback) {
        // A null or empty id fails at once with code 10 and no view is created; the callback is
        // called unguarded, so it must not be null.
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(10, "Ads Id Null");
            return;
        }
        BannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(adId.trim());
        bannerView.setBannerSize(size);
        // The listener gets the view and the callback before loadAd sends the request.
        bannerView.setBannerListener(new AppnextBannerListener(bannerView, callback));
        bannerView.loadAd(new BannerAdRequest());
    }

    /** Loads the interstitial; errors reach the listener (code 22) when notify is set; reloadOnClose false reloads after a close. */
    public void loadFullPage(Activity activity, String adId, FullAdListener listener, boolean notify, boolean reloadOnClose) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(22, "Ads Id Null");
            return;
        }
        // Each call replaces any earlier interstitial in the field, so showFullPage only ever sees
        // the latest one.
        interstitial = new Interstitial(activity, adId.trim());
        interstitial.setOnAdLoadedCallback(new AdLoadedListener(listener));
        interstitial.setOnAdErrorCallback(new AdErrorListener(listener, notify));
        interstitial.setOnAdClosedCallback(new AdClosedListener(this, reloadOnClose, activity, adId, listener));
        interstitial.setOnAdClickedCallback(new AdClickListener());
        interstitial.loadAd();
    }

    /** Shows the loaded interstitial; without one the failure (22) is reported and, unless at launch, a load starts. */
    public void showFullPage(FullAdListener listener, Activity activity, String adId, boolean launch) {
        // Shows only when an interstitial exists and the SDK reports it loaded. The close callback
        // is rebuilt here, so it carries this call's listener and launch flag rather than those
        // given at load time.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.setOnAdClosedCallback(new AdClosedListener(this, launch, activity, adId, listener));
            interstitial.showAd();
            return;
        }
        // Outside a launch, a missing ad starts a reload with notify false, so that reload's id
        // check stays silent. The caller hears one failure from this method, code 22, below.
        if (!launch) {
            loadFullPage(activity, adId, listener, false, false);
        }
        listener.onFullAdFailed(22, "AppNext Interstitial not loaded");
    }

    public void loadNativeLarge(AppCompatActivity activity, String adId, NativeAdHandler handler) {
        loadNative(activity, adId, handler, 0);
    }

    public void loadNativeMedium(AppCompatActivity activity, String adId, NativeAdHandler handler) {
        loadNative(activity, adId, handler, 1);
    }

    public void loadNativeRectangle(AppCompatActivity activity, String adId, NativeAdHandler handler) {
        loadNative(activity, adId, handler, 2);
    }

    /**
     * The variant reaches the listener unchanged; unlike the banner path, a null handler is
     * tolerated when the id is empty.
     */
    private void loadNative(AppCompatActivity activity, String adId, NativeAdHandler handler, int variant) {
        if (adId == null || adId.equals("")) {
            if (handler != null) handler.onAdFailed(10, "Ads Id Null");
            return;
        }
        // nativeAd is replaced as soon as a load starts, not when it completes.
        nativeAd = new NativeAd(activity, adId.trim());
        nativeAd.setAdListener(new AppnextNativeListener(this, activity, handler, variant));
        nativeAd.loadAd(new NativeAdRequest());
    }

    /**
     * All three size entry points fill the layout the same way through bind.
     */
    public static void bindNativeLarge(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView) {
        bind(nativeAd, nativeAdView);
    }

    public static void bindNativeMedium(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView) {
        bind(nativeAd, nativeAdView);
    }

    public static void bindNativeRectangle(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView) {
        bind(nativeAd, nativeAdView);
    }

    /** Fills the layout's title, description and call to action, then hands the view to the ad. */
    private static void bind(NativeAd nativeAd, NativeAdView nativeAdView) {
        // findViewById gives null for a missing id, and setText skips nulls and non-TextViews, so
        // a layout lacking one of these views just leaves that field unfilled.
        AdmobNativeManager.setText(nativeAdView.findViewById(R.id.native_title), nativeAd.getAdTitle());
        AdmobNativeManager.setText(nativeAdView.findViewById(R.id.native_body), nativeAd.getAdDescription());
        AdmobNativeManager.setText(nativeAdView.findViewById(R.id.native_cta), nativeAd.getCTAText());
        nativeAd.setNativeAdView(nativeAdView);
    }
}
