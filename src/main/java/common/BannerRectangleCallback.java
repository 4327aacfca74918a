/*
 * Handler of the rectangle banner waterfall started by AdsHelper.showRectangleBanner: a loaded banner
 * goes into the rectangle frame, or, when the frame already shows a cached banner, is kept as
 * AdsHelper.pendingBanner for the next getRectangleBanner; a failure moves to the next provider in
 * Slave.RECTANGLE_BANNER_providers.
 */
package common;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import ads.events.ProviderIndex;

import ads.events.AdsHelper;
import ads.events.BannerLayout;
import app.ads2.EngineAdsHelper;
import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;

public final class BannerRectangleCallback implements AdLoadCallback {
    public final AdsHelper helper;
    public final ProviderIndex providerIndex;
    public final FrameLayout container;
    public final AppCompatActivity activity;
    public final boolean isCached;
    public final String placement;

    public BannerRectangleCallback(AdsHelper helper, ProviderIndex providerIndex, FrameLayout container, AppCompatActivity activity, boolean isCached, String placement) {
        this.helper = helper;
        this.providerIndex = providerIndex;
        this.container = container;
        this.activity = activity;
        this.isCached = isCached;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(View view) {
        if (isCached) {
            BannerLayout banner = new BannerLayout(activity);
            banner.addView(view);
            helper.pendingBanner = banner;
            return;
        }
        AdsHelper.attachNativeView(helper, container, view);
    }

    @Override
    public void onAdFailed(int code, String message) {
        providerIndex.value++;
        Log.d("AHandler", "NewEngine showRectangleBanner onAdFailed " + providerIndex.value + " " + ErrorCodes.formatCode(code) + " msg " + message);
        if (providerIndex.value < Slave.RECTANGLE_BANNER_providers.size()) {
            EngineAdsHelper.loadBannerRectangle(activity, placement, providerIndex.value, this);
        }
    }
}
