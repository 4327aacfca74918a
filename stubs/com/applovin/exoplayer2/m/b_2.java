/*
 * Stands in for the video colour info, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.m.b_2).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class b_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private b_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}
