/*
 * Decides whether a work item may run by keeping one constraint controller per device condition,
 * each backed by a tracker from Trackers. areAllConstraintsMet asks the controllers in array
 * order. replace installs a new set of work specs and rewires every controller's callback to this
 * object. reset drops all tracked work. All three methods share the controllers array under one
 * lock.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.Collection;

import controllers.ConstraintController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.SimpleConstraintController;

import tasks.TaskExecutor;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;
import trackers.Trackers;

public final class WorkConstraintsTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;

    public final ConstraintController[] controllers;

    /**
     * Guards every read and write of controller state in the three public methods, so a check
     * never sees a half-replaced set.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        Context appContext = context.getApplicationContext();

        this.listener = listener;
        // The array order is the order in which areAllConstraintsMet tests constraints. Every
        // entry fetches its tracker through Trackers.getInstance with the same arguments, and the
        // last four all use networkStateTracker.
        this.controllers =
                new ConstraintController[]{
                        new SimpleConstraintController(((BatteryChargingTracker) Trackers.getInstance(appContext, taskExecutor).batteryChargingTracker), 0),
                        new SimpleConstraintController(((BatteryNotLowTracker) Trackers.getInstance(appContext, taskExecutor).batteryNotLowTracker), 1),
                        new SimpleConstraintController(((StorageNotLowTracker) Trackers.getInstance(appContext, taskExecutor).storageNotLowTracker), 4),
                        new SimpleConstraintController(((NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker), 2),
                        new SimpleConstraintController(((NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker), 3),
                        new NetworkNotRoamingController(((NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker)),
                        new NetworkMeteredController(((NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker))
                };
        this.lock = new Object();
    }

    // Returns false as soon as a controller with a known value constrains the given work.
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {

            for (ConstraintController controller : controllers) {
                // A controller whose currentValue is still null is passed over, so before any
                // tracker has reported, the result is true for every id.
                Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by "
                            + controller.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    public final void replace(Collection workSpecs) {
        synchronized (lock) {

            // First pass detaches this tracker. Only controllers that currently hold a callback
            // get the null update.
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            // Runs while no controller points back here, so swapping the work spec sets cannot
            // report to this tracker midway.
            for (ConstraintController controller : controllers) {
                controller.replace((Collection) workSpecs);
            }

            // Reattaches only after every controller holds its new set. Each controller is handed
            // this along with its current value, and any that already points here is skipped.
            for (ConstraintController controller : controllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);

                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers with no matching work are left alone, so removeListener is only
                // called for those that had work. Callbacks are not cleared here.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
