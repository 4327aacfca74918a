/*
 * Turns each received broadcast into exactly one listener call, chosen by the string that a lookup
 * on the receiving context returns.
 */
package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final com.ironsource.sdk.service.Connectivity.a_2 listener;

    public ConnectivityReceiver(com.ironsource.sdk.service.Connectivity.a_2 listener) {
        this.listener = listener;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String connectionType = com.ironsource.d.a_2.a(context);
        // Only the exact value "none" takes the no-argument path; any other value is passed on
        // unchanged as the argument.
        if (connectionType.equals("none")) {
            this.listener.a.a();
        } else {
            new JSONObject();
            this.listener.a.a(connectionType);
        }
    }
}
