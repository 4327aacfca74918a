/*
 * Gives bitmaps of a size and config, and takes back bitmaps that are no longer drawn.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapCopy(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void clear();
}
