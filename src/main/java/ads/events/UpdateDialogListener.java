/*
 * Button handler for an update dialog. The order of the constructor arguments chooses the mode:
 * (activity, flag) gives mode 0, which opens the link in Slave.UPDATES_appurl and then cancels the
 * dialog, while (flag, activity) gives mode 1, which only cancels it. In both modes the flag
 * decides whether the activity is finished as well.
 */
package ads.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galrifen.game.ui.activities.MainActivity;

import engine.app.server.v2.Slave;

public final class UpdateDialogListener
    implements DialogInterface.OnClickListener
{
    public final int mode;
    public final MainActivity activity;
    public final boolean finishActivity;

    public UpdateDialogListener(MainActivity mainactivity, boolean flag)
    {
        mode = 0;
        activity = mainactivity;
        finishActivity = flag;
    }

    public UpdateDialogListener(boolean flag, MainActivity mainactivity)
    {
        mode = 1;
        finishActivity = flag;
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
        case 0:
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Slave.UPDATES_appurl));
            activity.startActivity(intent);
            dialog.cancel();
            // Finishing comes last, after the view intent has been started and the dialog
            // cancelled.
            if(finishActivity)
                activity.finish();
            return;
        default:
            dialog.cancel();
            if(finishActivity)
                activity.finish();
            return;
        }
    }
}
