/*
 * Dialog click listener that forwards to UnityBaseActivity's static positive or negative handler,
 * passing its DialogListener along with the dialog and the clicked button.
 */
package app.base;

import android.content.DialogInterface;

import com.galrifen.game.ui.activities.UnityBaseActivity;

import base.DialogListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0: positive button, other: negative button
    public final int kind;
    public final DialogListener activity;

    public DialogClickListener(DialogListener dialogOwner, int kind) {
        this.kind = kind;
        this.activity = dialogOwner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind other than 0 counts as negative, so an unexpected value never reaches the
        // positive handler.
        switch (this.kind) {
            case 0:
                UnityBaseActivity.onPositiveClicked(this.activity, dialogInterface, i);
                return;
            default:
                UnityBaseActivity.onNegativeClicked(this.activity, dialogInterface, i);
                return;
        }
    }
}
