/*
 * Holds back work that needs a connected metered network.
 */
package controllers;

import trackers.NetworkState;
import trackers.NetworkStateTracker;
import workmodel.WorkItem;

/**
 * Matches work items whose requiredNetworkType is 4 and holds them while the tracked NetworkState
 * is disconnected or not metered; only a connected, metered state lets ConstraintController report
 * their ids as runnable.
 */
public class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkItem workItem) {
        return workItem.requiredNetworkType == 4;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || !state.metered;
    }
}
