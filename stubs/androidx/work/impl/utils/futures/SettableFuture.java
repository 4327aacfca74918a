/*
 * Stands in for WorkManager's SettableFuture (WorkManager is not served here): a future completed
 * from outside, with i(value) to set it and k(future) to follow another future.
 */
package androidx.work.impl.utils.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture extends AbstractResolvableFuture<Object> {
    public boolean i(Object value) {
        return set(value);
    }

    public boolean k(ListenableFuture future) {
        return setFuture(future);
    }
}
