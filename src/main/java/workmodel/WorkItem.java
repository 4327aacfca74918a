/*
 * One unit of scheduled work: its id and the device conditions it needs before it may run.
 * requiredNetworkType is 0 for none, 1 connected, 2 unmetered, 3 not roaming, 4 metered.
 */
package workmodel;

public class WorkItem {
    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;

    public WorkItem(String id) {
        this.id = id;
    }
}
