/*
 * Told a view's new bounds, and asked for the summary text of a list preference.
 */
package androidx.customview.widget;

import androidx.preference.Preference;

public interface d_2 {
    void h(int left, int top, int right, int bottom);

    CharSequence provideSummary(Preference preference);
}
