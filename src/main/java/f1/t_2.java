/*
 * A resource in use by requests: it counts its users and tells the listener when the last one
 * releases it.
 */
package f1;

import engine.LoadedResource;
import load.CacheKey;

public class t_2 {
    public final LoadedResource resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final CacheKey key;
    public final o_2 listener;
    public int acquired;

    public t_2(LoadedResource resource, boolean isMemoryCacheable, boolean isRecyclable, CacheKey key, o_2 listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            last = --acquired == 0;
        }
        if (last) {
            listener.e(key, this);
        }
    }
}
