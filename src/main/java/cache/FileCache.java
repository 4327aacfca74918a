/*
 * A disk cache by key: getCacheFile gives the stored file or null, store writes an entry through
 * the writer, clear empties the cache.
 */
package cache;

import java.io.File;

import ads.AdDispatcher;
import load.CacheKey;

public interface FileCache {
    File getCacheFile(CacheKey key);

    void store(CacheKey key, AdDispatcher writer);

    void clear();
}
