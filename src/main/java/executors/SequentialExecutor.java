/*
 * Runs the tasks given to it one after another on the wrapped executor service, in the order they
 * were given; each task is wrapped so the next one starts when it ends, even if it throws.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ads.util.TaskRunnable;

public class SequentialExecutor implements Executor {
    public final ExecutorService executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();
    public Runnable active;

    public SequentialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new TaskRunnable(command, this, 18));
            if (active == null) {
                runNext();
            }
        }
    }

    public void runNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
