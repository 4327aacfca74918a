/*
 * The view model that keeps a fragment manager's retained state; it records whether that state
 * is saved automatically.
 */
package androidx.fragment.app;

import androidx.lifecycle.BaseViewModel;

public class RetainedStateViewModel extends BaseViewModel {
    public final boolean stateAutomaticallySaved;
    public boolean cleared;

    public RetainedStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    @Override
    public void onCleared() {
        cleared = true;
    }
}
