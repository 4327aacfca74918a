/*
 * Stands in for the default track selector: its orderings and its restorable parameters in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.j.c_2).
 */
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class c_2 {
    /** Orders format values where -1 (unset) comes before any set value. */
    public static int c(Integer left, Integer right) {
        if (left == -1) return right == -1 ? 0 : -1;
        if (right == -1) return 1;
        return left - right;
    }

    /** The ordering that keeps the given order. */
    public static int e(Integer left, Integer right) {
        return 0;
    }

    /** The selector's parameters, restored from a Bundle. */
    public static final class c_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private c_3(Bundle bundle) {
            this.a = new Bundle(bundle);
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(bundle);
        }
    }

    /** One track selection override, restored from a Bundle. */
    public static final class e_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private e_2(Bundle bundle) {
            this.a = new Bundle(bundle);
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
