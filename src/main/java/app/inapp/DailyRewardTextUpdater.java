/*
 * Applies one countdown tick to the daily reward screen and must run on the UI thread, which is
 * why DailyRewardTimer posts it through runOnUiThread. The flag chooses between refreshing the
 * remaining time and switching views. Every binding view is null-checked, so a missing binding or
 * view skips the update rather than failing.
 */
package app.inapp;

import android.view.View;
import android.widget.TextView;

import app.funcref.Intrinsics;
import layout.DailyRewardLayout;
import engine.app.inapp.DailyRewardActivity;
import com.galrifen.game.R;

public final class DailyRewardTextUpdater implements Runnable {

    // 0 updates the daily reward views, any other value the watch-ad reward views
    public final int kind;
    /**
     * May be null when preferences are unavailable; the areEqual checks below treat null like
     * FALSE.
     */
    public final Boolean claimed;
    public final DailyRewardActivity activity;
    /**
     * Already formatted remaining time, inserted into the string resource as its format argument.
     */
    public final String timeLeft;

    public DailyRewardTextUpdater(Boolean bool, DailyRewardActivity dailyRewardActivity, String str, int i) {
        this.kind = i;
        this.claimed = bool;
        this.activity = dailyRewardActivity;
        this.timeLeft = str;
    }

    @Override
    public final void run() {
        // Both start null and are filled only when the binding exists, so a null binding leaves
        // them null and the branch returns early.
        TextView textView = null;
        View view = null;
        Boolean bool = this.claimed;
        String str = this.timeLeft;
        DailyRewardActivity dailyRewardActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dailyRewardActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$timeLeftForDailyReward");
                // With claimed TRUE the countdown text is refreshed; FALSE or null shows the claim
                // view and hides the timer instead.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    DailyRewardLayout timeBinding = dailyRewardActivity.binding;
                    if (timeBinding != null) {
                        view = timeBinding.dailyClaimTime;
                    }
                    if (view != null) {
                        TextView textView2 = dailyRewardActivity.binding.dailyClaimTime;
                        if (textView2 != null) {
                            textView2.setText(dailyRewardActivity.getString(R.string.daily_claim_text, str));
                            return;
                        }
                        return;
                    }
                    return;
                }
                DailyRewardLayout claimBinding = dailyRewardActivity.binding;
                View view2 = claimBinding != null ? claimBinding.dailyRewardButton : null;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                DailyRewardLayout timerBinding = dailyRewardActivity.binding;
                if (timerBinding != null) {
                    view = timerBinding.dailyClaimedLayout;
                }
                if (view != null) {
                    // 8 is View.GONE, so the hidden timer takes no layout space; the claim view
                    // above became visible through 0.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dailyRewardActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$timeLeftForWatchAdReward");
                // Here TRUE disables the reward buttons and hides the watch-ad countdown; FALSE or
                // null shows it with the new time left.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    int i = DailyRewardActivity.INITIAL_STATE;
                    dailyRewardActivity.disableRewardButtons();
                    DailyRewardLayout watchBinding = dailyRewardActivity.binding;
                    if (watchBinding != null) {
                        view = watchBinding.watchAdTime;
                    }
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                DailyRewardLayout watchTimeBinding = dailyRewardActivity.binding;
                View view3 = watchTimeBinding != null ? watchTimeBinding.watchAdTime : null;
                if (view3 != null) {
                    // Unlike the daily branch, visibility is set before the text, so the view
                    // appears even if the second binding read yields null.
                    view3.setVisibility(View.VISIBLE);
                }
                DailyRewardLayout watchTextBinding = dailyRewardActivity.binding;
                if (watchTextBinding != null) {
                    textView = watchTextBinding.watchAdTime;
                }
                if (textView != null) {
                    TextView textView3 = dailyRewardActivity.binding.watchAdTime;
                    if (textView3 != null) {
                        textView3.setText(dailyRewardActivity.getString(R.string.watch_ad_text, str));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
