/*
 * A key for cached data: it writes its identifying bytes into a digest and must keep equals and
 * hashCode consistent with those bytes.
 */
package load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
