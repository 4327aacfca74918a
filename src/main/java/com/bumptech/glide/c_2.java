/*
 * Warning log of the install-referrer client.
 */
package com.bumptech.glide;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void r(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
