/*
 * Failure listener of the in-app update check: when Play can't tell whether an update is available,
 * the game screen carries on as when there is none (MainActivity.onUpdateNotAvailable).
 */
package listeners;

import com.galrifen.game.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateFailureListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        activity.onUpdateNotAvailable();
    }
}
