/*
 * Dispatches one click to one of five actions chosen by kind, using two untyped slots, payload and
 * extra, whose runtime types depend on kind. The actions close a daily-reward dialog, forward to a
 * promo banner, Snackbar or exit-list handler, or dismiss a rate dialog.
 */
package app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.exitapp.ExitAppListHolder;
import app.funcref.Intrinsics;
import com.google.android.material.snackbar.Snackbar;
import com.galrifen.game.ui.activities.MainActivity;

import engine.app.exitapp.ExitAdsActivity;
import engine.app.inapp.DailyRewardActivity;
import engine.app.server.v2.CrossPromotionalBannerResponse;
import engine.app.server.v2.ExitAppListResponse;

public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Shortcut for kind 3, the rate dialog dismissal, with the activity as payload and the dialog
     * as extra.
     */
    public ClickActionListener(Activity activity, Dialog dialog) {
        kind = 3;
        this.payload = activity;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                int i = DailyRewardActivity.INITIAL_STATE;
                Dialog dialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                DailyRewardActivity dailyRewardActivity = (DailyRewardActivity) payload;
                Intrinsics.checkNotNullParameter(dailyRewardActivity, "this$0");
                if (dialog.isShowing()) {
                    dialog.cancel();
                    dailyRewardActivity.finish();
                }
                break;
            case 1:
                MainActivity.onMoreGameBannerClicked((MainActivity) extra, (CrossPromotionalBannerResponse) payload, view);
                break;
            case 2:
                ((View.OnClickListener) payload).onClick(view);
                ((Snackbar) extra).dismiss();
                break;
            case 3:
                Activity activity = (Activity) payload;
                // The dismiss event is reported only from ExitAdsActivity; the dialog is dismissed
                // for any activity.
                if (activity instanceof ExitAdsActivity) {
                    logging.AppEvents.logEvent(activity, "RATE_US_DISMISS_BTN");
                }
                ((Dialog) extra).dismiss();
                break;
            default:
                ExitAppListHolder holder = (ExitAppListHolder) extra;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ExitAdsActivity exitAdsActivity = holder.activity;
                String str = ((ExitAppListResponse) payload).app_list_redirect;
                exitAdsActivity.getClass();
                // The URL opens only for a real view and a non-empty app_list_redirect; otherwise
                // the click is ignored.
                if (view != null && str != null && !str.isEmpty()) {
                    exitAdsActivity.openUrl(str);
                    break;
                }
                break;
        }
    }

    /**
     * The first argument goes to extra and the second to payload. RewardClaimHandler passes
     * (dialog, activity, 0), which gives case 0 its Dialog extra and DailyRewardActivity payload.
     */
    public ClickActionListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.extra = obj;
        this.payload = obj2;
    }
}
