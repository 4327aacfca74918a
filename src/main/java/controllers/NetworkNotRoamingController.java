/*
 * Holds back work that needs a connected network that is not roaming.
 */
package controllers;

import trackers.NetworkState;
import trackers.NetworkStateTracker;
import workmodel.WorkItem;

/**
 * Matches work items whose requiredNetworkType is 3 and holds them while the tracked NetworkState
 * is disconnected or roaming; a connected state with notRoaming set lets ConstraintController pass
 * their ids on, provided their other constraints hold.
 */
public class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkItem workItem) {
        return workItem.requiredNetworkType == 3;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || !state.notRoaming;
    }
}
