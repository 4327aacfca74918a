/*
 * Stands in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader. loadAd answers on the main
 * looper: for a non-empty ad unit id the given view's title reads "AppLovin MAX native" and the listener hears
 * onNativeAdLoaded, otherwise onNativeAdLoadFailed.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import standin.Max;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        standin.AdScreenActivity.post(() -> {
            if (Max.hasId(adUnitId)) {
                TextView title = nativeAdView.getTitleTextView();
                if (title != null) title.setText("AppLovin MAX native");
                if (listener != null) listener.onNativeAdLoaded(nativeAdView, new Max.Ad(adUnitId, MaxAdFormat.NATIVE));
            } else if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, Max.noAdUnitId());
            }
        });
    }

    /** The stand-in's ads hold nothing to free. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
