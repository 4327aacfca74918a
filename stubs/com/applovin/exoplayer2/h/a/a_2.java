/*
 * Stands in for the ad playback state, restored from a Bundle in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.h.a.a_2).
 */
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    /** The values it was restored from. */
    public final Bundle a;

    private a_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(bundle);
    }

    /** One ad group, restored from a Bundle. */
    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private a_3(Bundle bundle) {
            this.a = new Bundle(bundle);
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(bundle);
        }
    }
}
