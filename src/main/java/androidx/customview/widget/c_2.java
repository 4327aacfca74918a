/*
 * Asked for the summary text of a text preference.
 */
package androidx.customview.widget;

import androidx.preference.Preference;

public interface c_2 {
    CharSequence getSummary(Preference preference);
}
