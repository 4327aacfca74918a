/*
 * One controller for the conditions that are a single yes or no, chosen by kind: 0 charging,
 * 1 battery not low, 4 storage not low (Boolean trackers); 2 network connected and 3 unmetered
 * network (NetworkState tracker).
 */
package controllers;

import trackers.NetworkState;
import trackers.StateTracker;
import workmodel.WorkItem;

public class SimpleConstraintController extends ConstraintController {
    public final int kind;

    public SimpleConstraintController(StateTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkItem workItem) {
        switch (kind) {
            case 0:
                return workItem.requiresCharging;
            case 1:
                return workItem.requiresBatteryNotLow;
            case 2:
                return workItem.requiredNetworkType == 1;
            case 3:
                return workItem.requiredNetworkType == 2;
            default:
                return workItem.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 2:
                return !((NetworkState) value).connected;
            case 3:
                NetworkState state = (NetworkState) value;
                return !state.connected || state.metered;
            default:
                return !((Boolean) value);
        }
    }
}
