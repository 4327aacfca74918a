/*
 * The consent step a screen runs before it asks for ads. This build carries no consent SDK (no
 * consent form to gather), so the step ends on the next pass of the main looper and the callback
 * starts the screen's ads; posting it lets the caller finish creating its screen first.
 */
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentCallback;

public final class ConsentRequestHandler {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentRequestHandler(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(callback::showSplashAd);
    }
}
