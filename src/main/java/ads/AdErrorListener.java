/*
 * Logs Appnext full ad errors and, when notify is true, reports them to the FullAdListener with
 * code 22 and the error text.
 */
package ads;

import com.appnext.core.callbacks.OnAdError;

import listeners.FullAdListener;

public final class AdErrorListener implements OnAdError {

    public final boolean notify;
    public final FullAdListener callback;

    public AdErrorListener(FullAdListener callback, boolean notify) {
        this.notify = notify;
        this.callback = callback;
    }

    @Override
    public final void adError(String error) {
        StringBuilder builder = new StringBuilder("AppNextAdsUtils.getOnAdError ")
                .append(error);
        System.out.println(builder.toString());
        // With notify false the error is only logged and the listener hears nothing.
        if (notify) {
            callback.onFullAdFailed(22, error);
        }
    }
}
