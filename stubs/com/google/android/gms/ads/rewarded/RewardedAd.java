/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd: load answers on the main looper
 * (an ad for a non-empty ad unit id, onAdFailedToLoad for an empty one); show opens AdActivity, which reports
 * shown; closing it earns the reward, then reports dismissed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends standin.GmaAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(adUnitId, callback, () -> new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        open(activity, "rewarded", () -> listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD));
    }
}
