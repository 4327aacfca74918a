/*
 * One back-press callback class whose type field selects the action. The activity constructor
 * supplies types 0 to 2, each moving a tutorial or ad-loading screen onward. The fragment-manager
 * constructor fixes type 3 and starts disabled.
 */
package app.tutorial;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.application.tutorial.activity.TransAdsLoading;
import com.application.tutorial.activity.TutorialActivityTutorial3;
import com.application.tutorial.activity.TutorialActivityTutorial4;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;
    public final int type;

    /**
     * Starts disabled, so it does nothing until enabled elsewhere; type 3 routes into the default
     * branch.
     */
    public BackPressCallback(FragmentManager fragmentManager) {
        super(false);
        this.type = 3;
        this.target = fragmentManager;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // The cast in each branch must match the type; for example, a type 0 callback built with
        // any activity other than TransAdsLoading throws ClassCastException.
        switch (this.type) {
            case 0:
                TransAdsLoading transAdsLoading = (TransAdsLoading) this.target;
                int pageIndex = TransAdsLoading.PAGE_INDEX;
                transAdsLoading.openNextPage();
                return;
            case 1:
                TutorialActivityTutorial3 tutorialActivityTutorial3 = (TutorialActivityTutorial3) this.target;
                int step3Index = TutorialActivityTutorial3.STEP_INDEX;
                tutorialActivityTutorial3.completeTutorial();
                return;
            case 2:
                TutorialActivityTutorial4 tutorialActivityTutorial4 = (TutorialActivityTutorial4) this.target;
                int step4Index = TutorialActivityTutorial4.STEP_INDEX;
                tutorialActivityTutorial4.completeTutorial();
                return;
            default:
                // The fragment manager's own back callback: pending fragment work runs first,
                // then the back stack is popped while this callback is enabled. A disabled
                // callback is never called by the dispatcher, which hands the press on itself.
                FragmentManager fragmentManager = (FragmentManager) this.target;
                fragmentManager.executePendingTransactions();
                if (isEnabled()) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Starts enabled. Any type above 2 falls into the fragment-manager branch and fails the cast
     * to FragmentManager.
     */
    public BackPressCallback(BaseActivity baseActivity, int type) {
        super(true);
        this.type = type;
        this.target = baseActivity;
    }
}
