/*
 * Gives the raw bytes of an animated GIF resource.
 */
package transcode;

import java.nio.ByteBuffer;

import engine.LoadedResource;
import gif.AnimatedGifDrawable;
import loading.LoadOptions;

public class GifBytesTranscoder implements Transcoder {
    @Override
    public LoadedResource transcode(LoadedResource resource, LoadOptions options) {
        // The read-only view has its own position, so the copy leaves the drawable's buffer
        // untouched.
        ByteBuffer buffer = ((AnimatedGifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        byte[] bytes = new byte[buffer.limit()];
        // Starting at 0 copies the whole buffer up to its limit; a limit of 1024 gives a 1024-byte
        // array.
        buffer.position(0);
        buffer.get(bytes);
        return new LoadedResource(bytes);
    }
}
