/*
 * Receives the intent of a broadcast that app.ads.DispatchReceiver forwards.
 */
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
