/*
 * Runs database transactions one at a time on the executor: each task is wrapped so that
 * scheduleNext() starts the next one when it ends.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import ads.util.TaskRunnable;

public final class TransactionExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new TaskRunnable(this, command, 9));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
