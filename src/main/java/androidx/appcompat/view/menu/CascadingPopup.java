/*
 * A cascading menu popup: the levels shown (first is the root menu), the anchor view it was shown
 * from; isShowing() tells whether it is showing, dismiss() closes every level.
 */
package androidx.appcompat.view.menu;

import android.view.View;

import java.util.ArrayList;

public class CascadingPopup {
    public final ArrayList<CascadingMenuLevel> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            showingMenus.get(i).window.dismiss();
        }
        showingMenus.clear();
    }
}
