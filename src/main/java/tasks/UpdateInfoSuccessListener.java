/*
 * Result of the in-app update check. When Play has an update that allows the flow asked for
 * (flexible, or immediate when the flag is set), the holder's install listener is registered, the
 * update flow starts (request code 1001) and the screen hears onUpdateAvailable; otherwise it
 * hears onUpdateNotAvailable.
 */
package tasks;

import android.content.IntentSender;

import com.galrifen.game.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.inapp.InAppUpdateHolder;

public final class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public static final int REQUEST_CODE = 1001;
    public final InAppUpdateHolder holder;
    public final MainActivity activity;
    public final int kind;
    public final boolean immediate;

    public UpdateInfoSuccessListener(InAppUpdateHolder holder, MainActivity activity, int kind, boolean immediate) {
        this.holder = holder;
        this.activity = activity;
        this.kind = kind;
        this.immediate = immediate;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        int type = immediate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            if (holder.installListener != null) {
                holder.updateManager.registerListener(holder.installListener);
            }
            try {
                holder.updateManager.startUpdateFlowForResult(info, type, activity, REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            activity.onUpdateAvailable();
        } else {
            activity.onUpdateNotAvailable();
        }
    }
}
