/*
 * Runs a deferred step for a dispatcher. Kind 16, posted once the engine's ad data is loaded,
 * starts the launch full ad through the AdsHelper in the dispatcher's extra slot, for the activity
 * in primary, reporting to the ReadyCallback in secondary.
 */
package runnables;

import android.app.Activity;

import ads.AdDispatcher;
import ads.events.AdsHelper;
import listeners.ReadyCallback;

public final class DeferredRunnable implements Runnable {
    public final AdDispatcher dispatcher;
    public final int kind;

    public DeferredRunnable(AdDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AdsHelper) dispatcher.extra).showLaunchFullAds((Activity) dispatcher.primary, "Launch", (ReadyCallback) dispatcher.secondary);
    }
}
