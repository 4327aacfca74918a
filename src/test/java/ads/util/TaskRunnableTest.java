/*
 * Checks that TaskQueueDispatcher drains its queue through one TaskRunnable. That runnable runs at
 * most sixteen tasks per turn and dispatches itself again while tasks remain. The dispatcher here
 * only records each block, so the test runs the drain by hand. Twenty tasks take a turn of sixteen
 * and a turn of four, with no further dispatch once the queue is empty.
 */
package ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import dispatchers.TaskQueueDispatcher;

public class TaskRunnableTest {

    @Test
    public void queueDrainRunsAtMostSixteenTasksATurn() {
        List<Runnable> dispatched = new ArrayList<>();
        TaskQueueDispatcher queue = new TaskQueueDispatcher((context, block) -> dispatched.add(block));
        AtomicInteger ran = new AtomicInteger();
        for (int i = 0; i < 20; i++) {
            queue.dispatch(ran::incrementAndGet);
        }
        // The first dispatch hands one drain job to the dispatcher; the others only queue.
        assertEquals(1, dispatched.size());
        TaskRunnable drain = (TaskRunnable) dispatched.get(0);
        drain.run();
        assertEquals(16, ran.get());
        assertEquals(2, dispatched.size());
        assertSame(drain, dispatched.get(1));

        drain.run();
        assertEquals(20, ran.get());
        assertEquals(2, dispatched.size());
    }
}
