/*
 * Told a view's new bounds, and asked for the summary text of a list preference.
 */
package androidx.customview.widget;

import androidx.preference.Preference;

public interface BoundsAndSummaryListener {
    void onBoundsChanged(int left, int top, int right, int bottom);

    CharSequence provideSummary(Preference preference);
}
