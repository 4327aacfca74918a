/*
 * Reads an image header: big-endian 16-bit values, single bytes and skips.
 */
package reader;

import java.io.IOException;

public interface ByteReader {
    int readShort() throws IOException;

    short readByte() throws IOException;

    long skip(long byteCount) throws IOException;
}
