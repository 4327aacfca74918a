/*
 * The launch prompts: the rate dialog (a rating bar whose Rate button is enabled once a star is set,
 * opening the store page; a close button dismisses it) and the update dialog (Update opens
 * Slave.UPDATES_appurl; Later cancels; a forced update finishes the game screen either way).
 */
package prompts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.galrifen.game.ui.activities.MainActivity;

import ads.events.RatingChangeListener;
import ads.events.UpdateDialogListener;
import app.inapp.ClickActionListener;

public class PromptManager {

    /** fromUser: asked from the game's Rate button rather than by a launch rule. */
    public static void showRateDialog(Boolean fromUser, final Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        final Button rate = new Button(activity);
        rate.setText("Rate");
        rate.setEnabled(false);
        Button close = new Button(activity);
        close.setText("Not now");
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(rate);
        layout.addView(close);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(rate, activity));
        rate.setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            dialog.dismiss();
        });
        close.setOnClickListener(new ClickActionListener(activity, dialog));
        dialog.show();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void showUpdateDialog(MainActivity activity, String text, Boolean force) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(!force)
                .setPositiveButton("Update", new UpdateDialogListener(activity, force))
                .setNegativeButton("Later", new UpdateDialogListener(force, activity))
                .show();
    }
}
