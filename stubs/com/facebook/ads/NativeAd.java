/*
 * Stands in for Audience Network's com.facebook.ads.NativeAd. loadAd answers on the main looper (onAdLoaded for a
 * non-empty placement id, onError otherwise). A loaded ad's title (advertiser name) is "Audience Network native",
 * shown in the view the app registers; it has no other assets, and clicks are not taken.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        standin.AdScreenActivity.post(() -> {
            if (AdError.hasId(placementId)) {
                loaded = true;
                if (listener != null) listener.onAdLoaded(this);
            } else if (listener != null) {
                listener.onError(this, AdError.noPlacementId());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return loaded ? "Audience Network native" : null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /** Shows the ad in its media view (or in the given view when there is none); clicks are not taken. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        if (!loaded) return;
        if (mediaView != null) standin.AdScreenActivity.labelInto(mediaView, getAdvertiserName());
        else if (view instanceof ViewGroup) standin.AdScreenActivity.labelInto((ViewGroup) view, getAdvertiserName());
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }

    public static final class NativeLoadAdConfig {
        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
