/*
 * AdMob rewarded provider: loads one rewarded ad into rewardedAd and tells the listener the result
 * (failure code 25). AdsHelper.showRewardedAds shows it with a RewardedAdCallback.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import listeners.FullAdListener;
import listeners.RequestCallback;

public final class RewardedAdManager {
    public static RewardedAdManager instance;
    public RewardedAd rewardedAd;

    public static RewardedAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    MobileAds.initialize(context, new AdapterStatusLogger(1));
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    /** The request callback is only carried for the reload after a show; it may be null. */
    public void loadRewardedAd(Activity activity, String adId, final FullAdListener listener, RequestCallback requestCallback) {
        if (adId == null || adId.equals("")) {
            listener.onFullAdFailed(25, "Rewarded Video Id null");
            return;
        }
        RewardedAd.load(activity, adId.trim(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                Log.d("AdMobRewardedAds", "onAdLoaded");
                listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
                listener.onFullAdFailed(25, error.getMessage());
            }
        });
    }
}
