/*
 * The view model that keeps a fragment manager's retained state; it records whether that state
 * is saved automatically.
 */
package androidx.fragment.app;

import androidx.lifecycle.W_2;

public class e0_2 extends W_2 {
    public final boolean stateAutomaticallySaved;
    public boolean cleared;

    public e0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    @Override
    public void b() {
        cleared = true;
    }
}
