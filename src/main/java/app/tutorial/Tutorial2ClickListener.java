/*
 * Click listener for the second tutorial page. Type 0 moves forward to the ad-loading screen, and
 * any other type goes back to the first tutorial page; either way the current activity is
 * replaced.
 */
package app.tutorial;

import app.funcref.Intrinsics;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.application.tutorial.activity.TransAdsLoading;
import com.application.tutorial.activity.TutorialActivityTutorial;
import com.application.tutorial.activity.TutorialActivityTutorial2;
import com.galrifen.game.R;

public final class Tutorial2ClickListener implements View.OnClickListener {
    public final TutorialActivityTutorial2 activity;
    public final int type;

    public Tutorial2ClickListener(TutorialActivityTutorial2 tutorialActivityTutorial2, int type) {
        this.type = type;
        this.activity = tutorialActivityTutorial2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TutorialActivityTutorial2 tutorialActivityTutorial2 = this.activity;
                int stepIndex = TutorialActivityTutorial2.STEP_INDEX;
                Intrinsics.checkNotNullParameter(tutorialActivityTutorial2, "this$0");
                logging.AppEvents.logEvent(tutorialActivityTutorial2, "TUTORIAL_PAGE2_NEXT");
                Log.d("TutorialActivityTutorial2", "onCreate A13 : >>> next click");
                // Starts TransAdsLoading, applies the same transition pair used across the
                // tutorial pages, and then finishes this page so back does not reopen it.
                tutorialActivityTutorial2.startActivity(new Intent(tutorialActivityTutorial2, TransAdsLoading.class));
                tutorialActivityTutorial2.overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);
                tutorialActivityTutorial2.finish();
                return;
            default:
                // Every nonzero type lands here, so going back is the fallback rather than tied to
                // one specific value.
                TutorialActivityTutorial2 previousActivity = this.activity;
                int previousStepIndex = TutorialActivityTutorial2.STEP_INDEX;
                Intrinsics.checkNotNullParameter(previousActivity, "this$0");
                logging.AppEvents.logEvent(previousActivity, "TUTORIAL_PAGE2_PREV");
                // Goes back by starting a new first-page activity rather than returning to an
                // existing one, since each tutorial page finishes itself when moving on.
                previousActivity.startActivity(new Intent(previousActivity, TutorialActivityTutorial.class));
                previousActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);
                previousActivity.finish();
                return;
        }
    }
}
