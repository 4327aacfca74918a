/*
 * Stands in for a stream's metadata that maps time to sample number in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.p_2).
 */
package com.applovin.exoplayer2.e;

public class p_2 {
    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
