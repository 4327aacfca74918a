/*
 * Callbacks of the game screen: its footer banner loaded or failed (BannerCallback), and the
 * in-app update check found an update or none.
 */
package callbacks;

import listeners.BannerCallback;

public interface DispatchHandlerImpl extends BannerCallback {
    void onUpdateAvailable();

    void onUpdateNotAvailable();
}
