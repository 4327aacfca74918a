/*
 * The app's event logger and window helper. p records a named app event (screen opened, button
 * tapped, purchase step, game analytics) in the log under the tag "AppEvent"; w sets whether the
 * window's decor fits the system bars.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class e_2 {
    private e_2() {
    }

    public static void p(Context context, String event) {
        Log.i("AppEvent", event + " (" + context.getClass().getSimpleName() + ")");
    }

    public static void w(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
