/*
 * A drawable that plays an animated GIF and keeps the GIF's encoded bytes.
 */
package gif;

import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public abstract class AnimatedGifDrawable extends Drawable {
    public abstract ByteBuffer getBuffer();
}
