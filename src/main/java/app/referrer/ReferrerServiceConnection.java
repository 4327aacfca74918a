/*
 * Connection to the install-referrer service: once bound it hands the service to its
 * InstallReferrerConnection and marks it connected (state 2); losing the service marks it
 * disconnected (state 0).
 */
package app.referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class ReferrerServiceConnection implements ServiceConnection {
    public final InstallReferrerConnection client;

    public ReferrerServiceConnection(InstallReferrerConnection client) {
        this.client = client;
        client.owner = this;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.target = IGetInstallReferrerService.Stub.asInterface(service);
        client.state = 2;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.target = null;
        client.state = 0;
    }
}
