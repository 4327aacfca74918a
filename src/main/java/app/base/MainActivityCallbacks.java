/*
 * Adapts a MainActivity to the result and action callback interfaces by forwarding each call to a
 * static MainActivity handler, with the activity as the first argument.
 */
package app.base;

import callback.ActionCallback;

import com.galrifen.game.ui.activities.MainActivity;

import result.ResultCallback;
import result.ResultData;

public final class MainActivityCallbacks implements ResultCallback, ActionCallback {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void runPendingAction() {
        MainActivity.onEngineWorkDone(this.activity);
    }

    @Override
    public void onResult(Object data) {
        // Casts the data to ResultData, so data of any other type throws ClassCastException.
        MainActivity.onTransActivityResult(this.activity, (ResultData) data);
    }
}
