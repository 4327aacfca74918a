/*
 * A running transition that can be cancelled; cancel ends it where it is.
 */
package androidx.transition;

import android.animation.Animator;

public class RunningTransition {
    public final Animator animator;

    public RunningTransition(Animator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }
}
