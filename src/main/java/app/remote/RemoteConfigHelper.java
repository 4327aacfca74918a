/*
 * Holds the app's Firebase Remote Config, whose fetched values (e.g. "dashboard_view_type") are read
 * once a fetch-and-activate completes.
 */
package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigHelper {
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigHelper(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
