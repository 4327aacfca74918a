/*
 * Stands in for the fragmented MP4 extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.g.e_2).
 */
package com.applovin.exoplayer2.e.g;

public class e_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[]{new e_2()};
    }
}
