/*
 * Gives bitmaps for decoded frames and takes them back when a frame is no longer shown.
 */
package bitmap;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
