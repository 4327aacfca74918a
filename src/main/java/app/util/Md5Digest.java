/*
 * Holds MD5 working data: four state words, a 64-byte block buffer and a byte count. The
 * constructor prepares all of these for a fresh digest.
 */
package app.util;

public final class Md5Digest {
    public final byte[] buffer;
    public long count;
    public boolean finished;
    public final int[] state;

    public Md5Digest() {
        this.finished = true;
        this.state = new int[4];
        this.buffer = new byte[64];
        // Standard MD5 initial state words
        int[] words = this.state;
        words[0] = 1732584193;
        words[1] = -271733879;
        words[2] = -1732584194;
        words[3] = 271733878;
        this.count = 0;
    }
}
