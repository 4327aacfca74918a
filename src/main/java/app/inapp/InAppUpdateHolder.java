/*
 * Keeps the activity together with the update manager and install listener, which callers assign
 * later and InstallStateListener reads to unregister.
 */
package app.inapp;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.galrifen.game.ui.activities.MainActivity;

public final class InAppUpdateHolder {
    public AppUpdateManager updateManager;
    public InstallStateListener installListener;
    public final MainActivity activity;

    public InAppUpdateHolder(MainActivity activity) {
        this.activity = activity;
    }
}
