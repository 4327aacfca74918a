/*
 * Handler of the footer (bottom) banner waterfall: a loaded banner replaces the footer's content and
 * the screen's banner callback hears that it is shown; a failure moves to the next provider in
 * Slave.BOTTOM_BANNER_providers, and after the last one hides the footer and tells the screen.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;
import listeners.BannerCallback;

public final class FooterBannerHandler implements AdLoadCallback {
    public final AdsHelper manager;
    public final LinearLayout footer;
    public final ProviderIndex state;
    public final BannerCallback bannerCallback;
    public final Activity activity;
    public final String placement;

    public FooterBannerHandler(AdsHelper manager, LinearLayout footer, ProviderIndex state, BannerCallback bannerCallback, Activity activity, String placement) {
        this.manager = manager;
        this.footer = footer;
        this.state = state;
        this.bannerCallback = bannerCallback;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(View view) {
        footer.removeAllViews();
        footer.addView(view);
        bannerCallback.loadandshowBannerAds();
    }

    @Override
    public void onAdFailed(int code, String message) {
        state.value++;
        Log.d("AHandler", "NewEngine getNewBannerFooter onAdFailed " + state.value + " " + ErrorCodes.formatCode(code) + " msg " + message);
        if (state.value >= Slave.BOTTOM_BANNER_providers.size()) {
            footer.setVisibility(View.GONE);
            bannerCallback.onBannerFailToLoad();
            return;
        }
        manager.loadBottomBanner(activity, placement, state, footer, bannerCallback);
    }
}
