/*
 * Finishes a rewarded-ad flow for DailyRewardActivity, taking a Boolean that says whether the
 * reward was earned. On TRUE it records the watch in preferences, credits the coins listed at
 * index in rewardValues, shows a toast and closes the activity. On FALSE it shows a non-cancelable
 * dialog whose button closes the activity.
 */
package app.inapp;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.funcref.Intrinsics;
import app.funcref.LambdaBase;
import app.functional.UnaryFunction;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.DailyRewardActivity;

import java.util.ArrayList;
import com.galrifen.game.R;

public final class RewardClaimHandler extends LambdaBase implements UnaryFunction {

    /**
     * Position in rewardValues of the reward to grant; index 1 also stamps the watch-ad time.
     */
    public final int index;
    public final DailyRewardActivity activity;

    public RewardClaimHandler(int i, DailyRewardActivity dailyRewardActivity) {
        super(1);
        this.index = i;
        this.activity = dailyRewardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DailyRewardActivity dailyRewardActivity = this.activity;
        if (booleanValue) {
            int i = this.index;
            if (i == 1) {
                GCMPreferences watchPreferences = dailyRewardActivity.preferences;
                if (watchPreferences != null) {
                    // The current time is stored only for index 1, and DailyRewardTimer's watch-ad
                    // countdown reads it back.
                    watchPreferences.setWatchAddTime(System.currentTimeMillis());
                }
            }
            GCMPreferences watchedPreferences = dailyRewardActivity.preferences;
            if (watchedPreferences != null) {
                watchedPreferences.setWatchedRewardedAdd(i);
            }
            GCMPreferences renewedPreferences = dailyRewardActivity.preferences;
            if (renewedPreferences != null) {
                renewedPreferences.setWatchAdRewardRenewed(false);
            }
            String str;
            ArrayList rewardValues = dailyRewardActivity.rewardValues;
            // index must lie within rewardValues or get throws; a null list or entry skips the
            // grant and keeps the activity open.
            if (rewardValues == null || (str = (String) rewardValues.get(i)) == null) {
                str = null;
            }
            if (str != null) {
                // The entry must be a decimal integer or parseInt throws; for example,
                // rewardValues ["10", "25", "50"] with index 2 adds 50 coins and shows 50 in the
                // toast.
                dailyRewardActivity.addCoins(Integer.parseInt(str));
                String str2;
                ArrayList rewardValues2 = dailyRewardActivity.rewardValues;
                Integer coins = (rewardValues2 == null || (str2 = (String) rewardValues2.get(i)) == null) ? null : Integer.valueOf(Integer.parseInt(str2));
                Toast.makeText(dailyRewardActivity, dailyRewardActivity.getString(R.string.won_coins_text, coins), 0).show();
                dailyRewardActivity.finish();
            }
        } else {
            int i2 = DailyRewardActivity.INITIAL_STATE;
            dailyRewardActivity.getClass();
            Dialog dialog = new Dialog(dailyRewardActivity, R.style.Theme_Dialog_CustomTransparent);
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Feature 1, Window.FEATURE_NO_TITLE, must be requested before setContentView or
            // Android throws.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_reward_failed);
            ((LinearLayout) dialog.findViewById(R.id.reward_failed_ok)).setOnClickListener(new ClickActionListener(dialog, dailyRewardActivity, 0));
            // Showing a dialog for a finishing or destroyed activity would fail, so it is shown
            // only while the activity is alive.
            if (!dailyRewardActivity.isFinishing() && !dailyRewardActivity.isDestroyed()) {
                dialog.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
