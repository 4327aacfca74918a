/*
 * Watches one device condition for the work items that need it. It keeps the ids of those items,
 * listens to its tracker while it has any, and on each change tells the callback (a
 * WorkConstraintsTracker) which of its items may now run or must wait.
 */
package controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.work.constraints.WorkConstraintsTracker;
import trackers.StateTracker;
import workmodel.WorkItem;

public abstract class ConstraintController {
    public final StateTracker tracker;
    public final ArrayList<WorkItem> matchingWorkSpecs = new ArrayList<>();
    public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
    public Object currentValue;
    public Object callback;

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkItem workItem);

    public abstract boolean isConstrained(Object value);

    public void replace(Collection workSpecs) {
        matchingWorkSpecs.clear();
        matchingWorkSpecIds.clear();
        for (Object spec : workSpecs) {
            WorkItem workItem = (WorkItem) spec;
            if (hasConstraint(workItem)) {
                matchingWorkSpecs.add(workItem);
                matchingWorkSpecIds.add(workItem.id);
            }
        }
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    public void onConstraintChanged(Object newValue) {
        currentValue = newValue;
        updateCallback(callback, newValue);
    }

    /**
     * With no value yet, or a value that constrains, all matching ids must wait; otherwise those
     * whose other conditions hold too may run.
     */
    public void updateCallback(Object callback, Object currentValue) {
        if (matchingWorkSpecIds.isEmpty() || !(callback instanceof WorkConstraintsTracker)) {
            return;
        }
        WorkConstraintsTracker workTracker = (WorkConstraintsTracker) callback;
        if (currentValue == null || isConstrained(currentValue)) {
            workTracker.listener.onAllConstraintsNotMet(new ArrayList<>(matchingWorkSpecIds));
            return;
        }
        List<String> unconstrained = new ArrayList<>();
        for (String id : matchingWorkSpecIds) {
            if (workTracker.areAllConstraintsMet(id)) {
                unconstrained.add(id);
            }
        }
        workTracker.listener.onAllConstraintsMet(unconstrained);
    }
}
