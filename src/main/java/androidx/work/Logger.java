/*
 * Logger for the work-constraint classes: tags carry the "WM-" prefix and debug messages go to
 * the Android log.
 */
package androidx.work;

import android.util.Log;

public class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static Logger instance;

    public static synchronized Logger get() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    // "WM-" plus the tag, cut to the 23 characters Android allows
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() >= MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    // Logs a debug message under the tag
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
