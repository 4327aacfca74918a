/*
 * Click listener for the third tutorial page. Type 0 ends the tutorial through completeTutorial,
 * and any other type returns to the second page.
 */
package app.tutorial;

import app.funcref.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.application.tutorial.activity.TutorialActivityTutorial2;
import com.application.tutorial.activity.TutorialActivityTutorial3;
import com.galrifen.game.R;

public final class Tutorial3ClickListener implements View.OnClickListener {
    public final TutorialActivityTutorial3 activity;
    public final int type;

    public Tutorial3ClickListener(TutorialActivityTutorial3 tutorialActivityTutorial3, int type) {
        this.type = type;
        this.activity = tutorialActivityTutorial3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TutorialActivityTutorial3 tutorialActivityTutorial3 = this.activity;
                int stepIndex = TutorialActivityTutorial3.STEP_INDEX;
                Intrinsics.checkNotNullParameter(tutorialActivityTutorial3, "this$0");
                logging.AppEvents.logEvent(tutorialActivityTutorial3, "TUTORIAL_PAGE3_NEXT");
                // Moving on is left entirely to completeTutorial; unlike the back branch, no
                // activity is started or finished here.
                tutorialActivityTutorial3.completeTutorial();
                return;
            default:
                TutorialActivityTutorial3 previousActivity = this.activity;
                int previousStepIndex = TutorialActivityTutorial3.STEP_INDEX;
                Intrinsics.checkNotNullParameter(previousActivity, "this$0");
                logging.AppEvents.logEvent(previousActivity, "TUTORIAL_PAGE3_PREV");
                // Going back recreates the second page as a new activity with the shared
                // transition pair, and finishes this one so it is not left behind the new page.
                previousActivity.startActivity(new Intent(previousActivity, TutorialActivityTutorial2.class));
                previousActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);
                previousActivity.finish();
                return;
        }
    }
}
