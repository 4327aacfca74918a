/*
 * A cascading menu popup: the levels shown (j, first is the root menu), the anchor view it was
 * shown from (q); a() tells whether it is showing, dismiss() closes every level.
 */
package androidx.appcompat.view.menu;

import android.view.View;

import java.util.ArrayList;

public class h_2 {
    public final ArrayList<g_2> j = new ArrayList<>();
    public View q;

    public boolean a() {
        return j.size() > 0 && j.get(0).a.isShowing();
    }

    public void dismiss() {
        for (int i = j.size() - 1; i >= 0; i--) {
            j.get(i).a.dismiss();
        }
        j.clear();
    }
}
