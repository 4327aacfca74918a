/*
 * Loads AdMob banners into new AdView objects and offers a lazily created singleton whose only
 * effect is initializing Mobile Ads once. Both static loaders reject a null or empty adTag with
 * code 1 and use adTag as the ad unit id. Each applies AdRequestConfig's request configuration
 * before loading and attaches a BannerAdListener that receives bannerId and the callback.
 * Exceptions thrown while attaching the listener or starting the load are reported with code 1.
 * The loaders do not call getInstance themselves.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class BannerAdLoader {
    public static BannerAdLoader instance;

    /**
     * This method loads a standard banner ad into an AdView object.
     */
    public static void loadBanner(Activity activity, String bannerId, String adTag, listeners.AdLoadCallback callBack) {
        if (adTag == null || adTag.equals("")) {
            callBack.onAdFailed(1, "Banner Id null");
        } else {
            AdView gAdView = new AdView(activity);
            gAdView.setAdUnitId(adTag);
            gAdView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            RequestConfiguration requestConfiguration = AdRequestConfig.create();
            // setRequestConfiguration applies to MobileAds globally, so each load resets the
            // shared configuration to what AdRequestConfig.create returns.
            MobileAds.setRequestConfiguration(requestConfiguration);
            try {
                gAdView.setAdListener(new BannerAdListener(activity, gAdView, bannerId, callBack));
                gAdView.loadAd(adRequest);

            } catch (Exception e) {
                callBack.onAdFailed(1, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * This method loads a collapsible anchored adaptive banner ad into an AdView object.
     */
    public static void loadAdaptiveBanner(Activity activity, String bannerId, String adTag, listeners.AdLoadCallback callBack) {
        if (adTag == null || adTag.equals("")) {
            callBack.onAdFailed(1, "Banner Id null");
        } else {
            AdView gAdView = new AdView(activity);
            gAdView.setAdUnitId(adTag);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width from pixels to density-independent pixels, truncating; for
            // example, 1080 pixels at density 2.75 gives 392.7, cast to 392.
            int adWidth = (int) (widthPixels / density);
            gAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
            Bundle extras = new Bundle();
            // The collapsible extra with value bottom is passed through the AdMob adapter's
            // network extras bundle on this request only.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            RequestConfiguration requestConfiguration = AdRequestConfig.create();
            MobileAds.setRequestConfiguration(requestConfiguration);
            try {
                gAdView.setAdListener(new BannerAdListener(activity, gAdView, bannerId, callBack));
                gAdView.loadAd(adRequest);
            } catch (Exception e) {
                callBack.onAdFailed(1, e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * @return Returns the single instance of Ad Manager Banner.
     */
    public static BannerAdLoader getInstance(Activity activity) {
        if (instance == null) {
            synchronized (BannerAdLoader.class) {
                // Double-checked locking: the second null check inside the lock keeps two threads
                // from both initializing Mobile Ads. Only the first caller's activity is used.
                if (instance == null) {
                    BannerAdLoader synchronizedInstance = new BannerAdLoader();
                    MobileAds.initialize(activity, new AdapterStatusLogger(0));
                    instance = synchronizedInstance;
                }
            }
        }
        return instance;
    }
}
