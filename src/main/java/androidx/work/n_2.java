/*
 * A mutable int holder (the index of the ad provider being tried) that also serves as the shared
 * work logger returned by d().
 */
package androidx.work;

import android.util.Log;

public class n_2 {
    private static n_2 logger;

    public int a;

    public static synchronized n_2 d() {
        if (logger == null) {
            logger = new n_2();
        }
        return logger;
    }

    // Logs a debug message under the tag
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
