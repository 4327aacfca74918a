/*
 * One click listener shared by several screens, where the type picks both the target's class and
 * the action. The actions are tutorial step navigation, the daily reward page, the dashboard coin
 * billing flow, and the date picker's handler. Each branch casts the target, so the object passed
 * to the constructor must match its type.
 */
package app.tutorial;

import app.funcref.Intrinsics;

import ads.events.AdsHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.tutorial.activity.TutorialActivityTutorial;
import com.application.tutorial.activity.TutorialActivityTutorial2;
import com.application.tutorial.activity.TutorialActivityTutorial4;
import com.galrifen.game.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.galrifen.game.ui.activities.MainActivity;
import com.galrifen.game.ui.fragments.DashboardFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TutorialActivityTutorial tutorialActivityTutorial = (TutorialActivityTutorial) this.target;
                int stepIndex = TutorialActivityTutorial.STEP_INDEX;
                Intrinsics.checkNotNullParameter(tutorialActivityTutorial, "this$0");
                logging.AppEvents.logEvent(tutorialActivityTutorial, "TUTORIAL_NEXT");
                // Starts the second tutorial page, applies the transition pair, and finishes this
                // page so back does not return to it.
                tutorialActivityTutorial.startActivity(new Intent(tutorialActivityTutorial, TutorialActivityTutorial2.class));
                tutorialActivityTutorial.overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);
                tutorialActivityTutorial.finish();
                return;
            case 1:
                TutorialActivityTutorial4 tutorialActivityTutorial4 = (TutorialActivityTutorial4) this.target;
                int step4Index = TutorialActivityTutorial4.STEP_INDEX;
                Intrinsics.checkNotNullParameter(tutorialActivityTutorial4, "this$0");
                logging.AppEvents.logEvent(tutorialActivityTutorial4, "TUTORIAL_PAGE2_NEXT");
                // Unlike case 0, this branch opens no page here and leaves the ending to
                // completeTutorial.
                tutorialActivityTutorial4.completeTutorial();
                return;
            case 2:
                MainActivity.openDailyRewardPage((MainActivity) this.target, view);
                return;
            case 3:
                Fragment fragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached. In that case the event
                // call is skipped, but the billing call still runs with whatever getActivity
                // returns.
                if (context != null) {
                    logging.AppEvents.logEvent(context, "DASH_COIN_CLICK");
                }
                AdsHelper.getInstance().getClass();
                AdsHelper.openBilling(fragment.getActivity(), "Dash_Coin_Click");
                return;
            default:
                // Any type above 3 lands here, so the target must be a MaterialDatePicker.
                MaterialDatePicker picker = (MaterialDatePicker) this.target;
                // The view is the picker's header toggle, whose own Material listener switches
                // the picker between calendar and text input.
                view.performClick();
                return;
        }
    }
}
