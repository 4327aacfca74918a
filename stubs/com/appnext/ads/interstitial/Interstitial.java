/*
 * Stands in for Appnext's com.appnext.ads.interstitial.Interstitial. loadAd answers on the main looper (adLoaded
 * for a non-empty placement id, adError otherwise); showAd opens InterstitialActivity and reports onAdClosed when
 * it is closed, or adError when no ad is loaded.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Context context;
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementID() {
        return placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    /**
     * The callback is dropped, so clicks are never reported, unlike Appnext, which calls adClicked
     * when the ad is clicked.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void loadAd() {
        standin.AdScreenActivity.post(() -> {
            if (AppnextError.hasId(placementId)) {
                loaded = true;
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC_ONLY);
            } else if (onAdError != null) {
                onAdError.adError(AppnextError.NO_PLACEMENT_ID);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            standin.AdScreenActivity.post(() -> { if (onAdError != null) onAdError.adError(AppnextError.AD_NOT_READY); });
            return;
        }
        loaded = false;
        standin.AdScreenActivity.open(context, InterstitialActivity.class, "Appnext interstitial", () -> { },
                () -> { if (onAdClosed != null) onAdClosed.onAdClosed(); });
    }

    public void destroy() {
        loaded = false;
    }
}
