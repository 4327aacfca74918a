/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd: load answers on the main looper
 * (an ad for a non-empty ad unit id, onAdFailedToLoad for an empty one); show opens AdActivity, which reports
 * shown, then dismissed when closed.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class AppOpenAd extends standin.GmaAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answer(adUnitId, callback, () -> new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        open(activity, "app open", null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
