/*
 * Where a job runs: the application context.
 */
package jobs;

import android.content.Context;

public class JobContext {
    public final Context context;

    public JobContext(Context context) {
        this.context = context;
    }
}
