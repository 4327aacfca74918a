/*
 * What a job factory needs to make a job: its context and the dispatcher that runs it.
 */
package setup;

public class JobParams {
    public final Object context;
    public final Object dispatcher;

    public JobParams(Object context, Object dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
