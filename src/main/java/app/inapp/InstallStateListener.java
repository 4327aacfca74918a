/*
 * Logs every install status change from the in-app update flow and, once status 11 arrives,
 * detaches the listener stored in the holder from the holder's update manager.
 */
package app.inapp;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateHolder holder;

    public InstallStateListener(InAppUpdateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateUpdate(InstallState updState) {
        System.out.println("InAppUpdateManager.onStateUpdate " + updState.installStatus());
        if (updState.installStatus() == 11) {
            InAppUpdateHolder inAppUpdateHolder = this.holder;
            AppUpdateManager appUpdateManager = inAppUpdateHolder.updateManager;
            if (appUpdateManager != null) {
                // The listener removed is the one the holder stores, which need not be this
                // instance; if the manager or listener is unassigned, nothing is detached but the
                // downloaded message still prints.
                InstallStateListener installListener = inAppUpdateHolder.installListener;
                if (installListener != null) {
                    appUpdateManager.unregisterListener(installListener);
                }
            }
            System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
        }
    }
}
