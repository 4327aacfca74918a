/*
 * Reads the first bytes of an image stream and tells its type.
 */
package loading;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;

public interface HeaderParser {
    ImageType getType(InputStream stream) throws IOException;
}
