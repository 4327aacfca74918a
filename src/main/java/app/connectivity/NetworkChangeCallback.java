/*
 * Relays ConnectivityManager network callbacks to the listener through its a field. Availability,
 * capability and link-property changes pass on strings computed for the affected network. A lost
 * network is reported through the no-argument call only when a lookup on the context alone returns
 * "none", so a loss produces no call while that lookup returns anything else.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ironsource.sdk.service.Connectivity.e_2;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final e_2 listener;

    public NetworkChangeCallback(e_2 listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        // A null network falls back to the same kind of lookups made from the context alone, so
        // the listener is still told.
        if (network != null) {
            String connectionType = com.ironsource.d.a_2.a(network, this.context);
            com.ironsource.d.a_2.a(this.context, network);
            this.listener.a.a(connectionType);
        } else {
            String connectionType = com.ironsource.d.a_2.a(this.context);
            com.ironsource.d.a_2.a(this.context, com.ironsource.d.a_2.b(this.context));
            this.listener.a.a(connectionType);
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Here a null network is simply ignored, and the listener gets both lookup results in one
        // call; onLinkPropertiesChanged sends the identical call.
        if (network != null) {
            this.listener.a.a(com.ironsource.d.a_2.a(network, this.context), com.ironsource.d.a_2.a(this.context, network));
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (network != null) {
            this.listener.a.a(com.ironsource.d.a_2.a(network, this.context), com.ironsource.d.a_2.a(this.context, network));
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        // The lost network itself is never inspected; only the context-wide result decides.
        if (com.ironsource.d.a_2.a(this.context).equals("none")) {
            this.listener.a.a();
        }
    }
}
