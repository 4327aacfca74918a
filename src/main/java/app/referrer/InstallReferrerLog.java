/*
 * Warning log of the install-referrer client.
 */
package app.referrer;

import android.util.Log;

public final class InstallReferrerLog {
    private InstallReferrerLog() {
    }

    public static void logWarn(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
