/*
 * Platform action mode that wraps an AppCompat action mode; b is the wrapped mode, so a callback
 * can find the wrapper it made for a mode.
 */
package i;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class g_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public g_2(Context context, ActionMode mode) {
        super(context, mode);
        this.b = mode;
    }
}
