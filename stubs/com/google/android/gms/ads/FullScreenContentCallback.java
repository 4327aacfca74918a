/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: what happens to a shown
 * interstitial, rewarded or app-open ad.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

}
