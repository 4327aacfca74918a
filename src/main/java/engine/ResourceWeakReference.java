/*
 * Weak reference to an active resource, keeping its key, whether it may go back to the memory
 * cache and, if so, the underlying resource.
 */
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import load.CacheKey;

public final class ResourceWeakReference extends WeakReference<EngineResource> {
    public final CacheKey key;
    public final boolean isCacheable;
    public LoadedResource resource;

    public ResourceWeakReference(CacheKey key, EngineResource resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
        this.isCacheable = resource.isMemoryCacheable;
        this.resource = resource.isMemoryCacheable ? resource.resource : null;
    }
}
