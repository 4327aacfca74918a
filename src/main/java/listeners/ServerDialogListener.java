/*
 * Button of the game's server-value dialog: dismisses it and has the game screen request the
 * game's server data (sent to the game as GetAPIData).
 */
package listeners;

import android.content.DialogInterface;

import com.galrifen.game.ui.activities.MainActivity;

public final class ServerDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ServerDialogListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.RequestAPIData();
    }
}
