/*
 * Executor that posts each task to the main-thread Handler held in the dispatcher's secondary
 * slot.
 */
package handlers;

import android.os.Handler;

import java.util.concurrent.Executor;

import ads.AdDispatcher;

public class PostingExecutor implements Executor {
    public final AdDispatcher dispatcher;
    public final int kind;

    public PostingExecutor(AdDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) dispatcher.secondary).post(command);
    }
}
