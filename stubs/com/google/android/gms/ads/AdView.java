/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.AdView: a banner. loadAd answers on the main looper:
 * for a non-empty ad unit id the view shows "AdMob banner <size>" and the listener hears onAdLoaded, otherwise
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        standin.AdScreenActivity.post(() -> {
            if (standin.GmaAd.hasId(adUnitId)) {
                removeAllViews();
                addView(standin.AdScreenActivity.label(getContext(), "AdMob banner " + adSize));
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(standin.GmaAd.noAdUnitId());
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
