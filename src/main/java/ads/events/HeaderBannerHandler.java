/*
 * Puts a loaded header or large banner straight into a LinearLayout, replacing whatever it held,
 * and on failure advances state.a and retries through AdsHelper with the same slot id and n_2
 * object. Type 0 uses TOP_BANNER_providers and loadTopBanner; any other type uses
 * LARGE_BANNER_providers and loadLargeBanner.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.n_2;

import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;

/**
 * Handles header/top banner loading callbacks.
 */
public final class HeaderBannerHandler implements AdLoadCallback {

    public final AdsHelper manager;
    public final LinearLayout container;
    public final n_2 state;
    public final Activity activity;
    public final String slotId;
    public final int type; // 0=topBanner, other=largeBanner

    public HeaderBannerHandler(AdsHelper manager, LinearLayout container, n_2 state, Activity activity, String slotId, int type) {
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
        // Once state.a reaches the list size the container is set GONE, and the load method is
        // still called with the same state. Example: with two top providers, a failure at state.a
        // 1 makes it 2, and 2 >= 2 hides the container.
        switch (type) {
            case 0:
                state.a++;
                Log.d("AHandler", "NewEngine getNewBannerHeader onAdFailed " + state.a + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.a >= Slave.TOP_BANNER_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadTopBanner(activity, slotId, state, container);
                break;
            default:
                state.a++;
                Log.d("AHandler", "NewEngine getNewBannerLarge onAdFailed " + state.a + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.a >= Slave.LARGE_BANNER_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadLargeBanner(activity, slotId, state, container);
                break;
        }
    }
}
