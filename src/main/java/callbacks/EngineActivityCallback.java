/*
 * Follows the app's activities to show the app-open ad on return: each resume records the activity
 * and posts a check (TaskRunnable kind 13) that shows the ad if that activity is still the current
 * one when it runs.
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

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        resumePending = true;
        handler.post(new TaskRunnable(new WeakReference(this), new WeakReference(activity)));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumePending = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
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
