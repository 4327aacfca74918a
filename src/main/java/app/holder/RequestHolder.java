/*
 * Ready callback the splash hands to the ad start (kind 7): once the launch full ad is cached it
 * marks the splash's full ads as loaded, which the banner callbacks and timers read; a launch ad
 * that is not ready is only noted in the log.
 */
package app.holder;

import android.util.Log;

import com.galrifen.game.ui.activities.SplashActivity;

import listeners.ReadyCallback;

public final class RequestHolder implements ReadyCallback {
    public final Object target;
    public final int kind;

    public RequestHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReady() {
        Log.d("SplashActivity", "ads ready");
        ((SplashActivity) target).fullAdsLoaded = true;
    }

    @Override
    public void onNotReady() {
        Log.d("SplashActivity", "ads not ready");
    }
}
