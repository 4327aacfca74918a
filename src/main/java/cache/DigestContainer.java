/*
 * A pooled message digest used to turn cache keys into safe file names.
 */
package cache;

import java.security.MessageDigest;

public class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
