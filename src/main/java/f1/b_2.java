/*
 * Weak reference to an active resource, keeping its key (a), whether it may go back to the memory
 * cache (b) and, if so, the underlying resource (c).
 */
package f1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import engine.LoadedResource;
import load.CacheKey;

public final class b_2 extends WeakReference<t_2> {
    public final CacheKey a;
    public final boolean b;
    public LoadedResource c;

    public b_2(CacheKey key, t_2 resource, ReferenceQueue queue) {
        super(resource, queue);
        this.a = key;
        this.b = resource.isMemoryCacheable;
        this.c = resource.isMemoryCacheable ? resource.resource : null;
    }
}
