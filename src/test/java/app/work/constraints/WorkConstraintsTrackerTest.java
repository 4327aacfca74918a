/*
 * Checks that the constraints tracker reports a work item as met only while every constraint it
 * declares holds, by setting the shared charging and network state trackers by hand. The callback
 * adds ids when they are reported met and removes them when reported not met, so the list always
 * mirrors the tracker's latest report. After each state change the test idles the main looper
 * before asserting, so any updates posted there are delivered first.
 */
package app.work.constraints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tasks.TaskExecutor;
import trackers.NetworkState;
import trackers.StateTracker;
import trackers.Trackers;
import workmodel.WorkItem;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    @Test
    public void workRunsOnlyWhenEveryControllerIsUnconstrained() {
        Application context = RuntimeEnvironment.getApplication();
        // An anonymous subclass with no overrides, so the executor's own default behavior is what
        // the trackers get.
        TaskExecutor executor = new TaskExecutor() { };
        List<String> met = new ArrayList<>();
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, executor, new WorkConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                met.removeAll(ids);
            }
        });
        // Upload needs charging and network type 2, while free declares nothing and so counts as
        // met from the first check.
        WorkItem upload = new WorkItem("upload");
        upload.requiresCharging = true;
        upload.requiredNetworkType = 2;
        WorkItem free = new WorkItem("free");
        tracker.replace(Arrays.asList(upload, free));

        // The assertions below hold only if these are the same trackers the constraints tracker
        // listens to, since the test changes their state directly.
        Trackers trackers = Trackers.getInstance(context, executor);
        StateTracker charging = (StateTracker) trackers.batteryChargingTracker;
        StateTracker network = (StateTracker) trackers.networkStateTracker;
        charging.setState(false);
        // With these network flags upload's network constraint counts as met, so only charging
        // still blocks it until charging becomes true.
        network.setState(new NetworkState(true, true, false, true));
        ShadowLooper.idleMainLooper();
        assertFalse(tracker.areAllConstraintsMet("upload"));
        assertTrue(tracker.areAllConstraintsMet("free"));

        charging.setState(true);
        ShadowLooper.idleMainLooper();
        assertTrue(tracker.areAllConstraintsMet("upload"));
        assertTrue(met.contains("upload"));

        // Flipping the third flag to true makes the network constraint unmet again, so upload is
        // reported not met and its id leaves the list.
        network.setState(new NetworkState(true, true, true, true));
        ShadowLooper.idleMainLooper();
        assertFalse(tracker.areAllConstraintsMet("upload"));
        assertFalse(met.contains("upload"));

        // Although the network state is still unmet, upload reads as met after reset, so an id the
        // tracker no longer constrains counts as met.
        tracker.reset();
        assertTrue(tracker.areAllConstraintsMet("upload"));
    }
}
