/*
 * Told the typeface that a font request retrieved.
 */
package font;

import android.graphics.Typeface;

public interface FontRetrievalCallback {
    void onFontRetrieved(Typeface typeface);
}
