/*
 * Stands in for the video size, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.m.o_2).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class o_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private o_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(bundle);
    }
}
