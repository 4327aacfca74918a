/*
 * Stands in for Appnext's com.appnext.nativeads.NativeAd. loadAd answers on the main looper (onAdLoaded for a
 * non-empty placement id, onError otherwise). A loaded ad's title is "Appnext native", shown in the view set with
 * setNativeAdView; it has no other assets, and clicks are not taken.
 */
package com.appnext.nativeads;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;
    private NativeAdView nativeAdView;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementID() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        standin.AdScreenActivity.post(() -> {
            if (AppnextError.hasId(placementId)) {
                loaded = true;
                if (listener != null) listener.onAdLoaded(this, AppnextAdCreativeType.STATIC_ONLY);
            } else if (listener != null) {
                listener.onError(this, new AppnextError(AppnextError.NO_PLACEMENT_ID));
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Appnext native" : null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getCTAText() {
        return null;
    }

    /** The view the ad is shown in: it shows the ad's title. */
    public void setNativeAdView(NativeAdView view) {
        nativeAdView = view;
        if (loaded && view != null) standin.AdScreenActivity.labelInto(view, getAdTitle());
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
