/*
 * A running transition that can be cancelled; cancel ends it where it is.
 */
package androidx.transition;

import android.animation.Animator;

public class v_2 {
    public final Animator animator;

    public v_2(Animator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }
}
