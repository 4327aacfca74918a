/*
 * A call queued on the dispatcher: when run it executes the call, tells the callback the answer or
 * the failure, and then tells the dispatcher the call is finished.
 */
package okhttp3;

import java.io.IOException;
import java.util.ArrayDeque;

import app.billing2.InAppBillingHandler;

public final class AsyncCall implements Runnable {
    public final RealCall call;
    public final Callback responseCallback;
    public final InAppBillingHandler dispatcher;

    public AsyncCall(RealCall call, Callback responseCallback, InAppBillingHandler dispatcher) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        try {
            Response response = call.execute();
            responseCallback.onResponse(call, response);
        } catch (IOException e) {
            responseCallback.onFailure(call, e);
        } finally {
            dispatcher.finishCall((ArrayDeque) dispatcher.store, this, true);
        }
    }
}
