/*
 * An action bar drawn by a Toolbar: the window callback that hears about its menu, and the
 * toolbar decoration that shows it.
 */
package toolbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class MenuHost {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    public MenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
