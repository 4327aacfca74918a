/*
 * Wraps an AdClosedListener in a HolderListener so it can be passed wherever that interface is
 * expected.
 */
package ads.events;

import listeners.AdClosedListener;
import listeners.HolderListener;

/**
 * Holds an AdClosedListener.
 */
public final class ListenerHolder implements HolderListener {
    public final AdClosedListener listener;

    public ListenerHolder(AdClosedListener listener) {
        this.listener = listener;
    }
}
