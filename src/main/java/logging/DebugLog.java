/*
 * Debug log of the ad engine under one tag; log and logMessage write the same way, and
 * throwOnFailure rethrows the failure a coroutine step resumed with.
 */
package logging;

import android.util.Log;

public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
