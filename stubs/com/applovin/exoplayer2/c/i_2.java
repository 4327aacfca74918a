/*
 * Stands in for a decoder output buffer in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.c.i_2).
 */
package com.applovin.exoplayer2.c;

public class i_2 {
    /** Takes back a buffer the reader is done with. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
