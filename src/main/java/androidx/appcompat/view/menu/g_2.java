/*
 * One shown level of a cascading menu popup: its popup window.
 */
package androidx.appcompat.view.menu;

import androidx.appcompat.widget.N0_2;

public class g_2 {
    public final N0_2 a;

    public g_2(N0_2 window) {
        this.a = window;
    }
}
