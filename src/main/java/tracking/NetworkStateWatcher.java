/*
 * Connectivity watcher of the image loader: remembers whether the network was connected, so
 * app.ads.DispatchReceiver (kind 3) can restart the image requests when the connection comes back.
 */
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import callbacks.ImageLoadCallback;

public final class NetworkStateWatcher {
    public boolean connected;
    public ImageLoadCallback callback;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return true;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
