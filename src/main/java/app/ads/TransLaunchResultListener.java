/*
 * Carries an activity result and a full-screen ad close event back to TransLaunchFullAdsActivity.
 * The kind given at construction picks the follow-up for a result: 0 calls continueFlow and any
 * other value calls continueAfterAd, both only when the result code is -1. When the ad closes, the
 * activity is finished with result -1, the same code those branches act on.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.galrifen.game.engine.TransLaunchFullAdsActivity;

import listeners.AdClosedListener;

import result.ResultData;
import result.ResultCallback;

public final class TransLaunchResultListener implements ResultCallback, AdClosedListener {
    public final int kind;
    public final TransLaunchFullAdsActivity activity;

    public TransLaunchResultListener(final TransLaunchFullAdsActivity transLaunchFullAdsActivity, final int kind) {
        this.kind = kind;
        this.activity = transLaunchFullAdsActivity;
    }

    @Override
    public final void onResult(final Object object) {
        final TransLaunchFullAdsActivity activity = this.activity;
        final int kind = this.kind;
        // The object must be a ResultData or the cast throws ClassCastException; any other
        // result code falls through with only a log line.
        final ResultData result = (ResultData) object;
        switch (kind) {
            default: {
                final int launchCount = TransLaunchFullAdsActivity.launchCount;
                activity.getClass();
                Log.d("TAG", "translaunch :>>> 00  >." + result.resultCode);
                if (result.resultCode == -1) {
                    Log.d("TAG", "translaunch :>>> 11  >.");
                    activity.continueAfterAd();
                    break;
                }
                break;
            }
            case 0: {
                final int launchCount2 = TransLaunchFullAdsActivity.launchCount;
                activity.getClass();
                Log.d("TAG", "translaunch :>>> 00  >." + result.resultCode);
                if (result.resultCode == -1) {
                    Log.d("TAG", "translaunch :>>> 11  >.");
                    activity.continueFlow();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onFullAdClosed() {
        int launchCount = TransLaunchFullAdsActivity.launchCount;
        Activity activity = this.activity;
        activity.setResult(-1);
        activity.finish();
    }
}
