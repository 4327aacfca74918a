/*
 * A unit of work with its context, run on the dispatcher's task thread.
 */
package jobs;

import ads.AdDispatcher;

public class Job {
    public final JobContext context;
    public final AdDispatcher dispatcher;

    public Job(JobContext context, AdDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    public void schedule(Runnable work) {
        dispatcher.executeOnTaskThread(work);
    }
}
