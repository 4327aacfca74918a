/*
 * Runnable that performs one splash-related MainActivity step, fixed by kind, each time it runs.
 */
package app.base;

import com.galrifen.game.ui.activities.MainActivity;

public final class MainActivityRunnable implements Runnable {
    // selects which MainActivity action runs
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 handles the splash timeout, kind 1 the splash being shown, and every other kind
        // hides the splash from the launch path.
        switch (this.kind) {
            case 0:
                MainActivity.onSplashTimeout(this.activity);
                return;
            case 1:
                MainActivity.onSplashShown(this.activity);
                return;
            default:
                MainActivity.runHideSplashFromLaunch(this.activity);
                return;
        }
    }
}
