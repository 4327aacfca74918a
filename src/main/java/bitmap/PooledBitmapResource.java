/*
 * A bitmap resource that goes back to its pool when recycled.
 */
package bitmap;

import android.graphics.Bitmap;

import engine.LoadedResource;
import pool.BitmapPool;

public class PooledBitmapResource extends LoadedResource {
    public final BitmapPool pool;

    public PooledBitmapResource(Bitmap bitmap, BitmapPool pool) {
        super(bitmap);
        this.pool = pool;
    }

    // null for a null bitmap
    public static PooledBitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, pool);
    }

    @Override
    public void recycle() {
        pool.recycleBitmap((Bitmap) value);
    }
}
