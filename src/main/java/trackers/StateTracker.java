/*
 * Follows one device condition and tells its controllers when it changes. The first listener
 * starts tracking and gets the current state at once; the last one removed stops it. Changes are
 * passed to the listeners on the main thread.
 */
package trackers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import ads.util.TaskRunnable;
import controllers.ConstraintController;
import tasks.TaskExecutor;

public abstract class StateTracker {
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;

    public StateTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readSystemState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void addListener(ConstraintController listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                if (listeners.size() == 1) {
                    currentState = readSystemState();
                    startTracking();
                }
                listener.onConstraintChanged(currentState);
            }
        }
    }

    public void removeListener(ConstraintController listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(Object newState) {
        synchronized (lock) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;
            // The listeners are updated on the main thread with the state current at that time.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, new ArrayList<>(listeners), 14));
        }
    }
}
