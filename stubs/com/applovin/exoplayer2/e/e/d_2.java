/*
 * Stands in for the Matroska extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.e.d_2).
 */
package com.applovin.exoplayer2.e.e;

public class d_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] i() {
        return new com.applovin.exoplayer2.e.h_2[]{new d_2()};
    }
}
