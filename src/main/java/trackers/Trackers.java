/*
 * The one set of device-condition trackers of the process, made on first use.
 */
package trackers;

import android.content.Context;

import tasks.TaskExecutor;

public final class Trackers {
    /**
     * Held for the whole process; getInstance is synchronized, so concurrent first calls still
     * build only one set.
     */
    private static Trackers instance;

    /**
     * Typed as Object, so callers cast each field to its tracker class.
     */
    public final Object batteryChargingTracker;
    public final Object batteryNotLowTracker;
    public final Object networkStateTracker;
    public final Object storageNotLowTracker;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        batteryChargingTracker = new BatteryChargingTracker(appContext, taskExecutor);
        batteryNotLowTracker = new BatteryNotLowTracker(appContext, taskExecutor);
        networkStateTracker = new NetworkStateTracker(appContext, taskExecutor);
        storageNotLowTracker = new StorageNotLowTracker(appContext, taskExecutor);
    }

    /**
     * Only the first call's context and executor are used; once the instance exists, later
     * arguments are ignored.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }
}
