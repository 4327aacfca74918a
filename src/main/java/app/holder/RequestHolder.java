/*
 * Ready callback the splash hands to the ad start (kind 7): it only notes in the log whether the
 * ad engine came up; the splash goes on through its banner callbacks and timers.
 */
package app.holder;

import android.util.Log;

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
    }

    @Override
    public void onNotReady() {
        Log.d("SplashActivity", "ads not ready");
    }
}
