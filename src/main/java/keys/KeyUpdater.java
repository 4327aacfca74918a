/*
 * Writes an option's value into a cache-key digest, after the option's key bytes.
 */
package keys;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
