/*
 * A single-level menu popup: its window (j) and the anchor view it was shown from (o); a() tells
 * whether it is showing, dismiss() closes it.
 */
package androidx.appcompat.view.menu;

import android.view.View;

import androidx.appcompat.widget.N0_2;

public class F_2 {
    public final N0_2 j;
    public View o;

    public F_2(N0_2 window) {
        this.j = window;
    }

    public boolean a() {
        return j.isShowing();
    }

    public void dismiss() {
        j.dismiss();
    }
}
