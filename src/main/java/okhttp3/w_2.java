/*
 * A call queued on the dispatcher: when run it executes the call, tells the callback the answer or
 * the failure, and then tells the dispatcher the call is finished.
 */
package okhttp3;

import java.io.IOException;
import java.util.ArrayDeque;

import app.billing2.InAppBillingHandler;

public final class w_2 implements Runnable {
    public final x_2 f;
    public final Callback responseCallback;
    public final InAppBillingHandler dispatcher;

    public w_2(x_2 call, Callback responseCallback, InAppBillingHandler dispatcher) {
        this.f = call;
        this.responseCallback = responseCallback;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        try {
            Response response = f.execute();
            responseCallback.onResponse(f, response);
        } catch (IOException e) {
            responseCallback.onFailure(f, e);
        } finally {
            dispatcher.finishCall((ArrayDeque) dispatcher.store, this, true);
        }
    }
}
