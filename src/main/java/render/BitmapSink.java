/*
 * Takes rendered bitmaps, and is told when rendering is released or reset.
 */
package render;

import android.graphics.Bitmap;

public interface BitmapSink {
    void deliver(Bitmap bitmap, BitmapSink sink);

    void release();

    void reset();
}
