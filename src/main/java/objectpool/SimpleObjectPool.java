/*
 * Thread-safe object pool that keeps at most maxPoolSize released objects.
 */
package objectpool;

/**
 * Holds up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released one; both methods synchronize on the pool so poolSize and the array
 * stay in step.
 */
public class SimpleObjectPool implements ObjectPool {
    public final Object[] pool;
    public int poolSize;

    public SimpleObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    public synchronized Object acquire() {
        if (poolSize > 0) {
            int last = poolSize - 1;
            Object instance = pool[last];
            // Nulling the vacated slot stops the pool from still referencing an object it has
            // handed out.
            pool[last] = null;
            poolSize--;
            return instance;
        }
        return null;
    }

    @Override
    public synchronized boolean release(Object instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }
}
