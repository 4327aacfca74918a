/*
 * Stands in for the MP3 extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.f.d_2).
 */
package com.applovin.exoplayer2.e.f;

public class d_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[]{new d_2()};
    }

    /** Keeps only the ID3 frames the extractor needs: COMM and MLLT (any frame id ending there in ID3v2.2). */
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
