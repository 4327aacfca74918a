/*
 * Binding of activity_main: the drawer root and the app bar (a ViewGroupSupplier holding the
 * coordinator, the ContentBinding as content and the toolbar as container).
 */
package databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.wrappers.ViewGroupSupplier;
import binding.ViewSupplier;

public final class ActivityMainBinding implements ViewSupplier {
    public final DrawerLayout root;
    public final ViewGroupSupplier appBarMain;

    public ActivityMainBinding(DrawerLayout root, ViewGroupSupplier appBarMain) {
        this.root = root;
        this.appBarMain = appBarMain;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
