/*
 * Facebook Audience Network provider: banners and rectangles through AdView (failure code 2), the
 * interstitial through InterstitialAd (FullAdListener while loading, FbFullAdListener while shown,
 * failure code 15) and native ads through NativeAd (NativeAdViewListener, failure code 3).
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import com.galrifen.game.R;

import java.util.Collections;

import listeners.AdLoadCallback;

/**
 * Drives the Facebook Audience Network SDK through one shared instance. It loads banners and
 * rectangles, caches and shows one interstitial, and loads native ads and binds them into the
 * app's native layout. Each entry point rejects a null or empty id at once and trims it otherwise.
 * The latest banner view and interstitial are kept in fields, so showFullPage works on whatever
 * cacheFullPage last stored. Native ads are not kept here; each one goes to NativeAdViewListener
 * together with this instance and the compact flag.
 */
public final class FullAdLauncher {
    public static FullAdLauncher instance;
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * Creates the shared instance once under the class lock; no context is needed and no SDK setup
     * happens here.
     */
    public static FullAdLauncher getInstance() {
        if (instance == null) {
            synchronized (FullAdLauncher.class) {
                if (instance == null) {
                    instance = new FullAdLauncher();
                }
            }
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, AdSize.RECTANGLE_HEIGHT_250, callback);
    }

    public void loadBanner(Activity activity, String adId, AdLoadCallback callback) {
        loadBanner(activity, adId, AdSize.BANNER_HEIGHT_50, callback);
    }

    /**
     * Both public banner loaders end here and differ only in the AdSize passed.
     */
    private void loadBanner(Context context, String adId, AdSize size, final AdLoadCallback callback) {
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(2, "Ads Id Null");
            return;
        }
        final AdView banner = new AdView(context, adId.trim(), size);
        // The field is set before the load result is known, so it holds the most recent banner
        // even when that load later fails.
        adView = banner;
        // The listener travels in the load config. The final banner captured here is what a
        // success hands to the callback, and click and impression events do nothing.
        banner.loadAd(banner.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onAdFailed(2, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onAdLoaded(banner);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void cacheFullPage(listeners.FullAdListener listener, Activity activity, String adId, boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(15, "Ads Id Null");
            return;
        }
        // Each call builds a new interstitial and replaces the field, even if an earlier one is
        // still loading.
        interstitialAd = new InterstitialAd(activity, adId.trim());
        // The caller's listener and notify flag are wrapped for the load events only; showFullPage
        // attaches a different listener before showing.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FullAdListener(listener, notify)).build());
    }

    /** Shows the loaded interstitial; without one the failure (15) is reported and, unless at launch, a load starts. */
    public void showFullPage(listeners.FullAdListener listener, Activity activity, String adId, boolean launch) {
        // Shows only an ad the SDK reports loaded. The listener is swapped before show, so events
        // during display reach this call's listener with its launch flag, id and activity.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.setAdListener(new FbFullAdListener(this, launch, adId, activity, listener));
            interstitialAd.show();
            return;
        }
        // Outside a launch, a missing ad starts a silent reload (notify false) before the single
        // failure below is reported, so a later show may find one ready.
        if (!launch) {
            cacheFullPage(listener, activity, adId, false);
        }
        listener.onFullAdFailed(15, "Facebook Interstitial not loaded");
    }

    /**
     * The compact flag plays no part in the load request itself; it travels to
     * NativeAdViewListener with the ad and this launcher.
     */
    public void loadNativeAd(AdLoadCallback callback, AppCompatActivity activity, String adId, boolean compact) {
        if (adId == null || adId.equals("")) {
            callback.onAdFailed(3, "Ads Id Null");
            return;
        }
        // The ad is not stored in a field; the listener holds the reference that binding later
        // needs.
        NativeAd nativeAd = new NativeAd(activity, adId.trim());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdViewListener(this, callback, activity, compact, nativeAd)).build());
    }

    /** Fills the layout's title, body and call to action, then registers the ad on it (with its MediaView when it has one). */
    public static void bindNativeAd(FullAdLauncher launcher, NativeAd nativeAd, NativeAdLayout nativeAdLayout, LinearLayout container) {
        // Clears any earlier registration first, so the same ad can be bound again to a new
        // layout.
        nativeAd.unregisterView();
        AdmobNativeManager.setText(nativeAdLayout.findViewById(R.id.native_title), nativeAd.getAdvertiserName());
        AdmobNativeManager.setText(nativeAdLayout.findViewById(R.id.native_body), nativeAd.getAdBodyText());
        AdmobNativeManager.setText(nativeAdLayout.findViewById(R.id.native_cta), nativeAd.getAdCallToAction());
        // Registers the whole layout as the one clickable view. The media view is null when the
        // layout has none, and the icon view is passed as null.
        nativeAd.registerViewForInteraction(nativeAdLayout, findMediaView(nativeAdLayout), null, Collections.singletonList((View) nativeAdLayout));
    }

    /**
     * Depth-first search in child order. It returns the first MediaView found, or null when the
     * tree holds none; with two, the one in the earlier branch wins.
     */
    private static MediaView findMediaView(View view) {
        if (view instanceof MediaView) return (MediaView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MediaView found = findMediaView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
