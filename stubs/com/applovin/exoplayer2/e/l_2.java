/*
 * Stands in for the ExtractorsFactory interface in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.l_2).
 */
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    /** The factory that makes no extractors. */
    static h_2[] b() {
        return new h_2[0];
    }
}
