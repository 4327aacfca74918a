/*
 * Stands in for the cues decoder: it takes released output buffers back for reuse in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.i.d_2).
 */
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public void a(k_2 buffer) {
        availableOutputBuffers.add(buffer);
    }
}
