/*
 * Stands in for the track selection parameters, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.j.i_2).
 */
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class i_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private i_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static i_2 b(Bundle bundle) {
        return new i_2(bundle);
    }
}
