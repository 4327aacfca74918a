/*
 * Stands in for the Bundleable interface: a value that can be restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.g_2).
 */
package com.applovin.exoplayer2;

public interface g_2 {
    /** Restores a value from its Bundle. */
    interface a_2 {
        g_2 fromBundle(android.os.Bundle bundle);
    }
}
