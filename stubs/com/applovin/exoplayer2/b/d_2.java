/*
 * Stands in for the audio attributes, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.b.d_2).
 */
package com.applovin.exoplayer2.b;

import android.os.Bundle;

public class d_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private d_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static d_2 b(Bundle bundle) {
        return new d_2(bundle);
    }
}
