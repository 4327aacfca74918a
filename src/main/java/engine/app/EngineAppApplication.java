/*
 * The engine's Application base. On start it counts this launch in DataHubPreference and tracks
 * how many of the app's activities are started, so it knows whether the app is in the foreground.
 */
package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engine.app.server.v2.DataHubPreference;

public class EngineAppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        DataHubPreference preference = new DataHubPreference(this);
        int launchCount;
        try {
            launchCount = Integer.parseInt(preference.getAppLaunchCount());
        } catch (NumberFormatException e) {
            launchCount = 0;
        }
        preference.setAppLaunchCount(String.valueOf(launchCount + 1));
        registerActivityLifecycleCallbacks(this);
    }

    /** True while at least one of the app's activities is started. */
    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
