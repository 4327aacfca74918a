/*
 * Stands in for Appnext's com.appnext.banners.BannerView: a banner. loadAd answers on the main looper: for a
 * non-empty placement id the view shows "Appnext <size>" and the listener hears onAdLoaded, otherwise onError.
 */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored here, while Appnext's BannerView loads by the request's settings.
     */
    public void loadAd(BannerAdRequest request) {
        standin.AdScreenActivity.post(() -> {
            if (AppnextError.hasId(placementId)) {
                removeAllViews();
                addView(standin.AdScreenActivity.label(getContext(), "Appnext " + bannerSize));
                if (listener != null) listener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC_ONLY);
            } else if (listener != null) {
                listener.onError(new AppnextError(AppnextError.NO_PLACEMENT_ID));
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
