/*
 * Stands in for a subtitle cue, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.i.a_2).
 */
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private a_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
