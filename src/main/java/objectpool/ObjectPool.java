/*
 * A pool of reusable objects: acquire gives a pooled object or null, release gives one back and
 * says whether the pool kept it.
 */
package objectpool;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
