/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.AdListener: a banner's (or native loader's) events.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
