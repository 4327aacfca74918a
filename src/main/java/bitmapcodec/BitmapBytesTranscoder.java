/*
 * Compresses a bitmap resource into PNG bytes and recycles the bitmap resource.
 */
package bitmapcodec;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import engine.LoadedResource;
import loading.LoadOptions;
import transcode.Transcoder;

/**
 * Reads the bitmap out of the given resource and compresses it into an in-memory byte stream,
 * using the format and quality set at construction (PNG at 100 by default). The incoming resource
 * is recycled only after compression finishes, and the bytes come back wrapped in a new
 * LoadedResource.
 */
public class BitmapBytesTranscoder implements Transcoder {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.PNG, 100);
    }

    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public LoadedResource transcode(LoadedResource resource, LoadOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(format, quality, out);
        resource.recycle();
        return new LoadedResource(out.toByteArray());
    }
}
