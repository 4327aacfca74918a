/*
 * Platform action mode that wraps an AppCompat action mode; wrappedMode is the wrapped mode, so a
 * callback can find the wrapper it made for a mode.
 */
package app.billing2;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode wrappedMode;

    public ActionModeWrapper(Context context, ActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
