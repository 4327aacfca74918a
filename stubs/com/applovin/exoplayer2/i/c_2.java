/*
 * Stands in for a simple subtitle decoder: it takes released output buffers back for reuse in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.i.c_2).
 */
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class c_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        decoder.a(buffer);
    }

    public void a(k_2 buffer) {
        availableOutputBuffers.add(buffer);
    }
}
