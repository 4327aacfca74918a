/*
 * Forwards an Appnext full ad load to the FullAdListener after logging the listener; placementId
 * and creativeType are not passed on.
 */
package ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import listeners.FullAdListener;

public final class AdLoadedListener implements OnAdLoaded {

    public final FullAdListener callback;

    public AdLoadedListener(FullAdListener callback) {
        this.callback = callback;
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        StringBuilder builder = new StringBuilder("AppNextAdsUtils.getOnAdLoaded ");
        FullAdListener listener = callback;
        // String.valueOf keeps the log line from failing on a null listener, but the call that
        // follows still needs a listener.
        String listenerToString = String.valueOf(listener);
        builder.append(listenerToString);
        System.out.println(builder.toString());
        listener.onFullAdLoaded();
    }
}
