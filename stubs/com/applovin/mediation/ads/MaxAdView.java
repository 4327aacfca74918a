/*
 * Stands in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView: a banner (or MREC). loadAd answers on the main
 * looper: for a non-empty ad unit id the view shows "AppLovin MAX <format>" and the listener hears onAdLoaded,
 * otherwise onAdLoadFailed.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.Max;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        standin.AdScreenActivity.post(() -> {
            if (Max.hasId(adUnitId)) {
                removeAllViews();
                addView(standin.AdScreenActivity.label(getContext(), "AppLovin MAX " + format.getLabel()));
                if (listener != null) listener.onAdLoaded(new Max.Ad(adUnitId, format));
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, Max.noAdUnitId());
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
