/*
 * Buffered stream over an image source that is marked at its start, so a header parser can read
 * ahead and reset() returns to the first byte for decoding.
 */
package bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

public class MarkableStream extends BufferedInputStream {
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    public final ByteArrayPool pool;

    public MarkableStream(InputStream in, ByteArrayPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
        mark(MARK_LIMIT);
    }
}
