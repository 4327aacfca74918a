/*
 * A single-level menu popup: its window and the anchor view it was shown from; isShowing() tells
 * whether it is showing, dismiss() closes it.
 */
package androidx.appcompat.view.menu;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

public class SingleMenuPopup {
    public final MenuPopupWindow popup;
    public View shownAnchorView;

    public SingleMenuPopup(MenuPopupWindow window) {
        this.popup = window;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
