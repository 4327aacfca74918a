/*
 * Stands in for the track selection helper that orders formats in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.j.b_2).
 */
package com.applovin.exoplayer2.j;

public final class b_2 {
    private b_2() {
    }

    /** Higher bitrate first. */
    public static int b(com.applovin.exoplayer2.v_2 left, com.applovin.exoplayer2.v_2 right) {
        return Integer.compare(right.bitrate, left.bitrate);
    }
}
