/*
 * Schedules work once its initial delay is over, through the scheduler it was given.
 */
package workdelay;

import androidx.work.Logger;

import workmodel.WorkItem;

public class DelayedWorkRunner {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;

    public DelayedWorkRunner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(WorkItem... workItems);
    }
}
