/*
 * Follows the app's activities to show the app-open ad when the app comes back from the
 * background: the first activity started after all of them were stopped marks a resume as
 * pending, and its resume posts the check (TaskRunnable kind 13) that shows the ad if that
 * activity is still the current one when it runs.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import ads.util.TaskRunnable;

public class EngineActivityCallback implements Application.ActivityLifecycleCallbacks {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity currentActivity;
    public boolean resumePending;
    public int startedActivities;
    public boolean wasInBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities == 0 && wasInBackground) {
            resumePending = true;
        }
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (resumePending) {
            handler.post(new TaskRunnable(new WeakReference(this), new WeakReference(activity)));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
