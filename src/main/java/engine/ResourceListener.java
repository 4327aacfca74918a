/*
 * Told when an in-memory resource is no longer used by any request.
 */
package engine;

import load.CacheKey;

public interface ResourceListener {
    void onResourceReleased(CacheKey key, EngineResource resource);
}
