/*
 * Swallows back presses: when registered and enabled, it receives them and does nothing with them,
 * whatever its type, so the normal back action does not run.
 */
package app.tutorial;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    public final int type;

    public NoOpBackCallback(boolean enabled, int type) {
        super(enabled);
        this.type = type;
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        if (this.type != 0) {
            return;
        }
    }
}
