/*
 * Closes a billing dialog together with its activity: kind 0 cancels the dialog and finishes, and
 * any other kind dismisses it, sets result -1 (Activity.RESULT_OK) and finishes.
 */
package app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.funcref.Intrinsics;
import engine.app.inapp.BillingListActivityNew;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;
    public final BillingListActivityNew activity;

    public DialogDismissListener(Dialog dialog, BillingListActivityNew activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                int i = BillingListActivityNew.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Acts only while the dialog is showing, so a second click after it closed does
                // nothing.
                if (dialog.isShowing()) {
                    // Unlike dismiss below, cancel also runs any cancel listener the dialog has
                    // before it closes.
                    dialog.cancel();
                    activity.finish();
                }
                break;
            default:
                int i2 = BillingListActivityNew.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    // The result is set before finish so that the caller receives it.
                    activity.setResult(-1);
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
