/*
 * Receives the Mobile Ads initialization result and logs each mediation adapter's class name,
 * description and latency, or logs nothing, depending on mode. Mode 2 logs under the
 * AdMobMediation tag. Any mode outside 0 to 3 logs under AdmobMediationNative through
 * logNativeStatus. Mode 3 skips logging, and modes 0 and 1 go to logInitialStatus. BannerAdLoader
 * registers this listener with mode 0 when it first initializes the SDK.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

// The mode selects which mediation adapter statuses are logged once initialization completes.
public final class AdapterStatusLogger implements OnInitializationCompleteListener {

    /**
     * Fixed at construction, so the same instance always takes the same branch.
     */
    public final int mode;

    public AdapterStatusLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (mode) {
            case 0: {
                InitializationStatus status = initializationStatus;
                logInitialStatus(status);
                break;
            }
            case 1: {
                InitializationStatus status = initializationStatus;
                logInitialStatus(status);
                break;
            }
            case 2: {
                InitializationStatus status = initializationStatus;
                // Each key is looked up again in the map to get its status, so one line is logged
                // per adapter, in the map's key order.
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {

                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("AdMobMediation", String.format(
                            "\"NewEngine getNewBannerHeader Mediation Banner adapter Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(),
                            adapterStatus.getLatency()));
                }
                break;
            }
            case 3: {
                break;
            }
            default: {
                InitializationStatus status = initializationStatus;
                logNativeStatus(status);
                break;
            }
        }
    }

    /**
     * Its body is empty, so modes 0 and 1 produce no log output.
     */
    private void logInitialStatus(InitializationStatus status) {

    }

    private void logNativeStatus(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterClass);
            Log.d("AdmobMediationNative", String.format(
                    "\"NewEngine getNewNative Mediation Banner adapter Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass,
                    adapterStatus.getDescription(),
                    adapterStatus.getLatency()));
        }
    }
}
