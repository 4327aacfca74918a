/*
 * Builds log lines in pieces: newBuilder (also prefix) starts "a + i + b", appendAndLog (also
 * debug) appends the last part and writes the line under the tag.
 */
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static StringBuilder newBuilder(String start, int number, String end) {
        return new StringBuilder(start).append(number).append(end);
    }

    public static StringBuilder prefix(String start, int number, String end) {
        return newBuilder(start, number, end);
    }

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void debug(StringBuilder builder, String value, String tag) {
        appendAndLog(builder, value, tag);
    }
}
