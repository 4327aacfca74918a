/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd: load answers on the
 * main looper (an ad for a non-empty ad unit id, onAdFailedToLoad for an empty one); show opens AdActivity, which
 * reports shown, then dismissed when closed.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends standin.GmaAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(adUnitId, callback, () -> new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        open(activity, "interstitial", null);
    }
}
