/*
 * AdMob app-open provider: loads one app-open ad into appOpenAd and tells the listener when notify is
 * set (failure code 26). AdsHelper.showAppOpenAds shows it with a ModalFullScreenCallback in mode 1,
 * which clears appOpenAd on close and loads the next one.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listeners.FullAdListener;

public final class AppOpenAdManager {
    public static AppOpenAdManager instance;
    public AppOpenAd appOpenAd;

    public static AppOpenAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    MobileAds.initialize(context, new AdapterStatusLogger(1));
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    public void loadAppOpenAd(final FullAdListener listener, Activity activity, String adId, final boolean notify) {
        if (adId == null || adId.equals("")) {
            if (notify) listener.onFullAdFailed(26, "Id null");
            return;
        }
        AppOpenAd.load(activity, adId.trim(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                Log.d("AppOpenManager", "onAdLoaded");
                if (notify) listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AppOpenManager", "onAdFailedToLoad " + error.getMessage());
                if (notify) listener.onFullAdFailed(26, error.getMessage());
            }
        });
    }
}
