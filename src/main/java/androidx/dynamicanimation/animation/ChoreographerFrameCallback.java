/*
 * Choreographer frame callback that hands each frame to the FrameDispatcher held by the
 * dispatcher that created it.
 */
package androidx.dynamicanimation.animation;

import android.view.Choreographer;

import ads.AdDispatcher;
import animation.FrameDispatcher;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final AdDispatcher provider;

    public ChoreographerFrameCallback(AdDispatcher provider) {
        this.provider = provider;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ((FrameDispatcher) provider.primary).dispatchAnimationFrame();
    }
}
