/*
 * Callback for a banner, native or in-house ad view: gets the loaded ad view, or the provider's error code
 * and message when the load failed.
 */
package listeners;

import android.view.View;

public interface AdLoadCallback {
    void onAdLoaded(View view);

    void onAdFailed(int code, String message);
}
