/*
 * Stands in for the MP4 extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.g.g_2).
 */
package com.applovin.exoplayer2.e.g;

public class g_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] g() {
        return new com.applovin.exoplayer2.e.h_2[]{new g_2()};
    }
}
