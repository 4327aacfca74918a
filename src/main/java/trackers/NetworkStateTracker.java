/*
 * Tracks the active network as a NetworkState, read from ConnectivityManager and followed through
 * a default-network callback.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import tasks.TaskExecutor;

public class NetworkStateTracker extends StateTracker {
    public final ConnectivityManager connectivityManager;
    /**
     * Both callbacks ignore the network and capabilities they are given and re-read the whole
     * state of the active network; setState then drops it if nothing changed.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(readSystemState());
        }

        @Override
        public void onLost(Network network) {
            setState(readSystemState());
        }
    };

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // Looked up after super has stored the application context, so the service is fetched
        // through the application context rather than the caller's.
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public Object readSystemState() {
        // With no active network info, connected and notRoaming are both false; validated stays
        // false whenever no capabilities come back.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities != null) {
            validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Override
    public void startTracking() {
        // The same callback object is passed to register and to unregister, which is how the
        // manager matches the two calls.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
