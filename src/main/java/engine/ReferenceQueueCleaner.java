/*
 * Kind 10: waits on the active-resource reference queue and hands each collected reference to the
 * handler's cleanup, until the thread is interrupted.
 */
package engine;

import java.lang.ref.ReferenceQueue;

import app.billing2.InAppBillingHandler;

public final class ReferenceQueueCleaner implements Runnable {
    public final InAppBillingHandler handler;
    public final int kind;

    public ReferenceQueueCleaner(InAppBillingHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                ResourceWeakReference reference = (ResourceWeakReference) ((ReferenceQueue) handler.store).remove();
                handler.cleanupActiveResource(reference);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
