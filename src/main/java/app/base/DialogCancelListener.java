/*
 * Cancel listener that passes the cancelled dialog to UnityBaseActivity's static onDialogCancelled
 * handler and holds no state.
 */
package app.base;

import android.content.DialogInterface;

import com.galrifen.game.ui.activities.UnityBaseActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface x0) {
        UnityBaseActivity.onDialogCancelled(x0);
    }
}
