/*
 * Log-line helpers of the ad engine: start a builder with a prefix, a number and a separator, then
 * append the last part and write the line to the debug log under a tag.
 */
package logs;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static StringBuilder prefix(String start, int number, String separator) {
        return new StringBuilder(start).append(number).append(separator);
    }

    public static void debug(StringBuilder sb, String value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        debug(sb, value, tag);
    }
}
