/*
 * The window whose callback hears about the action-bar menu, and the closing of that menu.
 */
package delegate;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class WindowMenuDelegate {
    public final Window window;
    public boolean closingActionMenu;

    public WindowMenuDelegate(Window window) {
        this.window = window;
    }

    // Tells the window callback once that the menu panel (feature 108) closed
    public void closeMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
