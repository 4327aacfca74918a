/*
 * Told when an in-memory resource is no longer used by any request.
 */
package f1;

import load.CacheKey;

public interface o_2 {
    void e(CacheKey key, t_2 resource);
}
