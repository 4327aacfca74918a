/*
 * Stands in for the AC-3 extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.i.a_2).
 */
package com.applovin.exoplayer2.e.i;

public class a_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[]{new a_2()};
    }
}
