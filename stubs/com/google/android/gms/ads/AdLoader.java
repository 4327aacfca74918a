/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.AdLoader: loads native ads. loadAd answers on the
 * main looper: for a non-empty ad unit id the native listener gets a NativeAd headed "AdMob native", otherwise
 * the AdListener hears onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike the real AdLoader, which asks the ad server, loadAd ignores its request and the Builder
 * ignores its context: the outcome depends only on standin.GmaAd.hasId(adUnitId).
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        standin.AdScreenActivity.post(() -> {
            loading = false;
            if (standin.GmaAd.hasId(adUnitId)) {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd("AdMob native"));
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(standin.GmaAd.noAdUnitId());
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
