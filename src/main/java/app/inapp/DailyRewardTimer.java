/*
 * Drives a self-rescheduling countdown for the daily reward screen. Each run reads a stored
 * timestamp from the activity's preferences, formats the remaining time, hands it with the
 * matching flag to DailyRewardTextUpdater on the UI thread, and posts itself again a minute later.
 */
package app.inapp;

import android.os.Handler;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.DailyRewardActivity;

public final class DailyRewardTimer implements Runnable {

    // 0 refreshes the daily reward countdown, any other value the watch-ad countdown
    public final int kind;
    public final DailyRewardActivity activity;

    /**
     * Kind 0 uses the daily-claim timestamp, claimed flag and claimHandler; any other kind uses
     * the watch-ad timestamp, renewed flag and watchAdHandler.
     */
    public DailyRewardTimer(int i, DailyRewardActivity dailyRewardActivity) {
        this.kind = i;
        this.activity = dailyRewardActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DailyRewardActivity dailyRewardActivity = this.activity;
                GCMPreferences claimPreferences = dailyRewardActivity.preferences;
                Long dailyRewardClaimedTime = claimPreferences != null ? claimPreferences.getDailyRewardClaimedTime() : null;
                // Without a stored timestamp nothing is shown and no further run is posted, so the
                // loop ends until it is started again.
                if (dailyRewardClaimedTime != null) {
                    String formatTimeLeft = dailyRewardActivity.formatTimeLeft(dailyRewardClaimedTime, true);
                    GCMPreferences claimedPreferences = dailyRewardActivity.preferences;
                    Boolean claimed = claimedPreferences != null ? Boolean.valueOf(claimedPreferences.isDailyRewardClaimed()) : null;
                    dailyRewardActivity.runOnUiThread(new DailyRewardTextUpdater(claimed, dailyRewardActivity, formatTimeLeft, 0));
                    Handler handler = dailyRewardActivity.claimHandler;
                    if (handler != null) {
                        // Reposting the same Runnable every 60000 ms gives one refresh per minute;
                        // a null handler ends the loop after this tick.
                        handler.postDelayed(this, 60000L);
                        break;
                    }
                }
                break;
            default:
                DailyRewardActivity dailyRewardActivity2 = this.activity;
                GCMPreferences watchPreferences = dailyRewardActivity2.preferences;
                Long watchAddTime = watchPreferences != null ? watchPreferences.getWatchAddTime() : null;
                if (watchAddTime != null) {
                    // formatTimeLeft gets false here and true in the daily branch, so the two
                    // countdowns go through different cases of it.
                    String formatTimeLeft2 = dailyRewardActivity2.formatTimeLeft(watchAddTime, false);
                    GCMPreferences renewedPreferences = dailyRewardActivity2.preferences;
                    Boolean renewed = renewedPreferences != null ? Boolean.valueOf(renewedPreferences.isWatchAdRewardRenewed()) : null;
                    dailyRewardActivity2.runOnUiThread(new DailyRewardTextUpdater(renewed, dailyRewardActivity2, formatTimeLeft2, 1));
                    Handler handler2 = dailyRewardActivity2.watchAdHandler;
                    if (handler2 != null) {
                        handler2.postDelayed(this, 60000L);
                        break;
                    }
                }
                break;
        }
    }
}
