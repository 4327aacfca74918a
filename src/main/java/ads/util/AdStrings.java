/*
 * String helpers shared by the ad listeners, billing and user code: append two parts to a builder and
 * return the text, append and log under a tag, or join two strings.
 */
package ads.util;

import android.util.Log;

public final class AdStrings {
    private AdStrings() {
    }

    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String build(StringBuilder sb, String first, String second) {
        return join(sb, first, second);
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
