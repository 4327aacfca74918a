/*
 * Handles an Appnext full-screen ad closing: unless reloadOnClose is set, it asks the helper to
 * load the next ad for the same activity and placement. It then tells the listener that the ad
 * closed.
 */
package ads;

import android.app.Activity;

import com.appnext.core.callbacks.OnAdClosed;

import listeners.FullAdListener;

public final class AdClosedListener implements OnAdClosed {

    public final Activity activity;
    public final String placement;
    public final FullAdListener callback;
    public final AppNextAdManager helper;
    public final boolean reloadOnClose;

    public AdClosedListener(AppNextAdManager helper, boolean reloadOnClose, Activity activity, String placement, FullAdListener callback) {
        this.helper = helper;
        this.reloadOnClose = reloadOnClose;
        this.activity = activity;
        this.placement = placement;
        this.callback = callback;
    }

    @Override
    public final void onAdClosed() {
        FullAdListener listener = callback;
        boolean shouldReload = reloadOnClose;
        // The reload runs only when reloadOnClose is false, and that false value is also passed as
        // the helper's last argument, so both trailing flags are false.
        if (!shouldReload) {
            Activity act = activity;
            String plc = placement;
            helper.loadFullPage(act, plc, listener, false, shouldReload);
        }
        StringBuilder builder = new StringBuilder("AppNextAdsUtils.getOnAdClosed ")
                .append(listener);
        System.out.println(builder.toString());
        // onFullAdClosed fires on every close, after any reload request has been started.
        listener.onFullAdClosed();
    }
}
