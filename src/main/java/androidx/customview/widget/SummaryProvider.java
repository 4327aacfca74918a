/*
 * Asked for the summary text of a text preference.
 */
package androidx.customview.widget;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence getSummary(Preference preference);
}
