/*
 * Stands in for the TS extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.i.ac).
 */
package com.applovin.exoplayer2.e.i;

public class ac implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[]{new ac()};
    }
}
