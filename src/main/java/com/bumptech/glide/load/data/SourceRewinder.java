/*
 * Rewinds an image source so it can be read again from the start: a stream source keeps a
 * MarkableStream, a file-descriptor source seeks back to 0 in rewind().
 */
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.InputStream;

import bitmap.MarkableStream;
import pool.ByteArrayPool;

public final class SourceRewinder {
    public MarkableStream bufferedStream;
    public final ParcelFileDescriptor descriptor;

    public SourceRewinder(InputStream stream, ByteArrayPool pool) {
        this.bufferedStream = new MarkableStream(stream, pool);
        this.descriptor = null;
    }

    public SourceRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewind() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
