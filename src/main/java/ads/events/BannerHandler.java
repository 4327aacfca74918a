/*
 * Places a loaded banner into a container through a fresh BannerLayout, or on failure advances
 * state.value and asks AdsHelper to cache a banner again. Type 0 stores the wrapper in
 * manager.pendingBanner and retries through cacheBannerAds; any other type stores it in
 * manager.listener and retries through cacheLargeBanner. The same ProviderIndex object is passed
 * through every retry.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;

/**
 * Handles banner ad loading callbacks for: rectangle banner and large banner.
 */
public final class BannerHandler implements AdLoadCallback {

    public final AdsHelper manager;
    public final ProviderIndex state;
    public final Activity activity;
    public final ViewGroup container;
    public final int type; // 0=rectangle, other=large

    public BannerHandler(AdsHelper manager, ProviderIndex state, Activity activity, ViewGroup container, int type) {
        this.manager = manager;
        this.state = state;
        this.activity = activity;
        this.container = container;
        this.type = type;
    }

    @Override
    public final void onAdFailed(int errorCode, String errorMessage) {
        // state.value is advanced before the cache call, so the retry sees the new value. Example:
        // a failure at state.value 0 calls the cache method with state.value at 1.
        switch (type) {
            case 0:
                state.value++;
                Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.value >= Slave.RECTANGLE_BANNER_providers.size()) {
                }
                manager.cacheBannerAds(activity, state, container);
                break;
            default:
                state.value++;
                Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.value >= Slave.LARGE_BANNER_providers.size()) {
                }
                manager.cacheLargeBanner(activity, state, container);
                break;
        }
    }

    @Override
    public final void onAdLoaded(View bannerView) {
        switch (type) {
            case 0:
                // state.value indexes RECTANGLE_BANNER_providers, so it must be inside that list's
                // bounds when a load arrives, or get throws IndexOutOfBoundsException. When the
                // entry's provider_id is ApplovinMax_Mediation_Banner_Rect, nothing is attached
                // here and the container keeps its current views.
                if (!Slave.RECTANGLE_BANNER_providers.get(state.value).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                    manager.pendingBanner = new BannerLayout(activity);
                    manager.pendingBanner.removeAllViews();
                    manager.pendingBanner.addView(bannerView);
                    container.removeAllViews();
                    container.addView(manager.pendingBanner);
                }
                break;
            default:
                if (!Slave.LARGE_BANNER_providers.get(state.value).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                    manager.listener = new BannerLayout(activity);
                    manager.listener.removeAllViews();
                    manager.listener.addView(bannerView);
                    container.removeAllViews();
                    container.addView(manager.listener);
                }
                break;
        }
    }
}
