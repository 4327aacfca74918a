/*
 * Stands in for the ID3 decoder and its frame filter in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.g.e.g_2).
 */
package com.applovin.exoplayer2.g.e;

public class g_2 {
    /** Decides which ID3 frames are decoded. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The filter that decodes no frame. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
