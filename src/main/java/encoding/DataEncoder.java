/*
 * Writes data to a file; true when the whole of it was written.
 */
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
