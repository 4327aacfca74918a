/*
 * A resource in use by requests: it counts its users and tells the listener when the last one
 * releases it.
 */
package engine;

import load.CacheKey;

/**
 * Counts the users of one loaded resource: acquire and release change acquired under the object's
 * lock. release throws when the count is already zero. The listener is called outside the lock,
 * and only by the release that takes the count from 1 to 0. So two acquires followed by two
 * releases notify it once.
 */
public class EngineResource {
    public final LoadedResource resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final CacheKey key;
    public final ResourceListener listener;
    public int acquired;

    public EngineResource(LoadedResource resource, boolean isMemoryCacheable, boolean isRecyclable, CacheKey key, ResourceListener listener) {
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
            listener.onResourceReleased(key, this);
        }
    }
}
