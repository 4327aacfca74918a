/*
 * Stands in for the PS extractor in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.i.w_2).
 */
package com.applovin.exoplayer2.e.i;

public class w_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory that makes one of these extractors. */
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[]{new w_2()};
    }
}
