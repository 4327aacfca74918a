/*
 * Stands in for AppLovin's com.applovin.adview.AppLovinInterstitialAd: makes the dialog that shows interstitials.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new InterstitialDialog(context);
    }
}
