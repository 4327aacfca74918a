/*
 * Stands in for Audience Network's com.facebook.ads.AdView: a banner. loadAd answers on the main looper: for a
 * non-empty placement id the view shows "Audience Network banner <height>" and the listener hears onAdLoaded,
 * otherwise onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config.listener;
        standin.AdScreenActivity.post(() -> {
            if (AdError.hasId(placementId)) {
                removeAllViews();
                addView(standin.AdScreenActivity.label(getContext(), "Audience Network banner " + adSize.getHeight()));
                // Unlike Audience Network, no onLoggingImpression follows a load here, so
                // impressions are never reported.
                if (listener != null) listener.onAdLoaded(this);
            } else if (listener != null) {
                listener.onError(this, AdError.noPlacementId());
            }
        });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    public static final class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
