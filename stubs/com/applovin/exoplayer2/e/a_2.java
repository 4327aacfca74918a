/*
 * Stands in for the binary search seeker in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.a_2).
 */
package com.applovin.exoplayer2.e;

public class a_2 {
    /** Maps a time to the target value the search looks for. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
