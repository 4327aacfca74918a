/*
 * The engine's Application base. On start it counts this launch in DataHubPreference and tracks
 * how many of the app's activities are started, so it knows whether the app is in the foreground.
 * Foreground-state listeners (a ListenerHolder carrying an ad-closed listener) are told on the main
 * thread once the app is in the foreground: at once when it is, else when an activity starts.
 */
package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.events.ListenerHolder;
import listeners.HolderListener;

import java.util.ArrayList;

import callbacks.EngineActivityCallback;
import engine.app.server.v2.DataHubPreference;

public class EngineAppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private int startedActivities = 0;
    private final ArrayList<HolderListener> foregroundListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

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
        // Shows the app-open ad when an activity of the app comes back to the front.
        registerActivityLifecycleCallbacks(new EngineActivityCallback());
    }

    /** True while at least one of the app's activities is started. */
    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    public void addAppForegroundStateListener(HolderListener listener) {
        foregroundListeners.add(listener);
        if (isAppInForeground()) {
            handler.post(this::notifyForeground);
        }
    }

    private void notifyForeground() {
        ArrayList<HolderListener> listeners = new ArrayList<>(foregroundListeners);
        foregroundListeners.clear();
        for (HolderListener listener : listeners) {
            if (listener instanceof ListenerHolder) {
                ((ListenerHolder) listener).listener.onFullAdClosed();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && !foregroundListeners.isEmpty()) {
            handler.post(this::notifyForeground);
        }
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
