/*
 * Kind 10: waits on the active-resource reference queue and hands each collected reference to the
 * handler's cleanup, until the thread is interrupted.
 */
package C0;

import java.lang.ref.ReferenceQueue;

import app.billing2.InAppBillingHandler;
import f1.b_2;

public final class a_2 implements Runnable {
    public final InAppBillingHandler handler;
    public final int kind;

    public a_2(InAppBillingHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                b_2 reference = (b_2) ((ReferenceQueue) handler.store).remove();
                handler.cleanupActiveResource(reference);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
