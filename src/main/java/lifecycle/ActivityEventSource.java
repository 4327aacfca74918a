/*
 * Passes activity events to its listener.
 */
package lifecycle;

import android.app.Activity;

public class ActivityEventSource {
    /**
     * The only listener; fixed at construction and never replaced, and null is stored without a
     * check.
     */
    public final Listener listener;

    public ActivityEventSource(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onActivity(Activity activity);
    }
}
