/*
 * The window of a menu popup: modal (A) windows keep their place while the user works in them;
 * show() lays the window out again against its anchor.
 */
package androidx.appcompat.widget;

import android.content.Context;

public class N0_2 extends ListPopupWindow {
    public boolean A;

    public N0_2(Context context) {
        super(context);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        A = modal;
    }
}
