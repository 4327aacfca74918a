/*
 * The engine's debug log: log writes a line to logcat under the "DebugLog" tag; throwOnFailure
 * rethrows the failure a Kotlin Result holds.
 */
package common;

import android.util.Log;

public class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", String.valueOf(message));
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
