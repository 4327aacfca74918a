/*
 * One shown level of a cascading menu popup: its popup window.
 */
package androidx.appcompat.view.menu;

import androidx.appcompat.widget.MenuPopupWindow;

public class CascadingMenuLevel {
    public final MenuPopupWindow window;

    public CascadingMenuLevel(MenuPopupWindow window) {
        this.window = window;
    }
}
