/*
 * Stands in for the FLV extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.c.b_2).
 */
package com.applovin.exoplayer2.e.c;

public class b_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[]{new b_2()};
    }
}
