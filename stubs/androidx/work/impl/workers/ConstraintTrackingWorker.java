/*
 * Stands in for WorkManager's ConstraintTrackingWorker (WorkManager is not served here): the
 * worker that runs a delegate worker only while its constraints hold. d is the lock, e records
 * that the constraints stopped holding, f is the worker's result future.
 */
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object d = new Object();
    public volatile boolean e;
    public final SettableFuture f = new SettableFuture();

    public void onAllConstraintsNotMet() {
        synchronized (d) {
            e = true;
        }
    }
}
