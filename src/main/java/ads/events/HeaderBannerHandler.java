/*
 * Puts a loaded header or large banner straight into a LinearLayout, replacing whatever it held,
 * and on failure advances state.value and retries through AdsHelper with the same slot id and
 * ProviderIndex object. Type 0 uses TOP_BANNER_providers and loadTopBanner; any other type uses
 * LARGE_BANNER_providers and loadLargeBanner.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;

/**
 * Handles header/top banner loading callbacks.
 */
public final class HeaderBannerHandler implements AdLoadCallback {

    public final AdsHelper manager;
    public final LinearLayout container;
    public final ProviderIndex state;
    public final Activity activity;
    public final String slotId;
    public final int type; // 0=topBanner, other=largeBanner

    public HeaderBannerHandler(AdsHelper manager, LinearLayout container, ProviderIndex state, Activity activity, String slotId, int type) {
        this.manager = manager;
        this.container = container;
        this.state = state;
        this.activity = activity;
        this.slotId = slotId;
        this.type = type;
    }

    @Override
    public final void onAdLoaded(View bannerView) {
        // Both types clear the container first, so the new banner replaces earlier content instead
        // of stacking below it.
        switch (type) {
            case 0:
                container.removeAllViews();
                container.addView(bannerView);
                break;
            default:
                container.removeAllViews();
                container.addView(bannerView);
                break;
        }
    }

    @Override
    public final void onAdFailed(int errorCode, String errorMessage) {
        // Once state.value reaches the list size the container is set GONE, and the load method is
        // still called with the same state. Example: with two top providers, a failure at
        // state.value 1 makes it 2, and 2 >= 2 hides the container.
        switch (type) {
            case 0:
                state.value++;
                Log.d("AHandler", "NewEngine getNewBannerHeader onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.value >= Slave.TOP_BANNER_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadTopBanner(activity, slotId, state, container);
                break;
            default:
                state.value++;
                Log.d("AHandler", "NewEngine getNewBannerLarge onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.value >= Slave.LARGE_BANNER_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadLargeBanner(activity, slotId, state, container);
                break;
        }
    }
}
