/*
 * Stands in for a media format (Format) in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.v_2).
 */
package com.applovin.exoplayer2;

public class v_2 {
    /** Average bitrate in bits per second, -1 when unknown. */
    public final int bitrate;

    public v_2(int bitrate) {
        this.bitrate = bitrate;
    }
}
