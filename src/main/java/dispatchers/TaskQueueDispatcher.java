/*
 * Runs its queued tasks on another dispatcher with limited parallelism: one worker drains the
 * queue, a turn at a time, and is handed back to the dispatcher between turns.
 */
package dispatchers;

import java.util.concurrent.ConcurrentLinkedQueue;

import ads.util.TaskRunnable;
import scheduling.Dispatcher;

public class TaskQueueDispatcher {
    public final Dispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Object lock = new Object();
    public boolean running;

    public TaskQueueDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatch(Runnable block) {
        queue.add(block);
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
        }
        Runnable first = nextTask();
        if (first != null) {
            dispatcher.dispatch(this, new TaskRunnable(this, first, 11));
        }
    }

    /**
     * The next queued task, or null when the queue is empty, in which case the worker stops.
     */
    public Runnable nextTask() {
        Runnable next = queue.poll();
        if (next == null) {
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                }
            }
        }
        return next;
    }
}
