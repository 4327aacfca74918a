/*
 * The app's event logger: logEvent records a named app event (screen opened, button tapped,
 * purchase step, game analytics) in the log under the tag "AppEvent".
 */
package logging;

import android.content.Context;
import android.util.Log;

public final class AppEvents {
    private AppEvents() {
    }

    public static void logEvent(Context context, String event) {
        Log.i("AppEvent", event + " (" + context.getClass().getSimpleName() + ")");
    }
}
