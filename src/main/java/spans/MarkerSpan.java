/*
 * A span that stands for one emoji drawn in place of its text; text edits remove it whole.
 */
package spans;

import android.text.style.ReplacementSpan;

public abstract class MarkerSpan extends ReplacementSpan {
}
