/*
 * Receives the result of one native ad request and either places the returned view in a container
 * or moves on to another attempt. The int type chooses which AdsHelper native load method is called
 * back on failure and which provider list the attempt count is compared with. The same
 * ProviderIndex object is handed back into every retry, so its value carries over from one
 * attempt to the next. Success for every type goes through AdsHelper.attachNativeView.
 */
package ads.events;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import listeners.AdLoadCallback;

/**
 * Handles native ad loading callbacks for NATIVE_RECTANGLE, NATIVE_LARGE, and NATIVE_MEDIUM.
 */
public final class NativeAdHandler implements AdLoadCallback {

    public final AdsHelper manager;
    public final FrameLayout container;
    public final ProviderIndex state;
    public final AppCompatActivity activity;
    public final int type; // 0=rectangle, 1=large, other=medium

    public NativeAdHandler(AdsHelper manager, FrameLayout container, ProviderIndex state, AppCompatActivity activity, int type) {
        this.manager = manager;
        this.container = container;
        this.state = state;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onAdLoaded(View adView) {
        // All three branches attach the view the same way; only type 1 also logs the container and
        // the view.
        switch (type) {
            case 0:
                AdsHelper.attachNativeView(manager, container, adView);
                break;
            case 1:
                Log.d("AHandler ", "NewEngine getNewNativeLarge loadNativeLarge " + container + "  " + adView);
                AdsHelper.attachNativeView(manager, container, adView);
                break;
            default:
                AdsHelper.attachNativeView(manager, container, adView);
                break;
        }
    }

    @Override
    public final void onAdFailed(int errorCode, String errorMessage) {
        // Each branch increments state.value before the check and the retry, so both see the
        // advanced value. Example: with state.value at 1 and a two-entry provider list, it becomes
        // 2, 2 >= 2 sets the container GONE, and the load method is still called with the same
        // state object.
        switch (type) {
            case 0:
                state.value++;
                Log.d("AHandler ", "NewEngine getNewNativeRectangle onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                if (state.value >= Slave.NATIVE_MEDIUM_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadNativeRectangle(activity, state, container);
                break;
            case 1:
                state.value++;
                Log.d("AHandler ", "NewEngine getNewNativeLarge onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage + "providers list size  " + Slave.NATIVE_LARGE_providers.size());
                if (state.value >= Slave.NATIVE_LARGE_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadNativeLarge(activity, state, container);
                break;
            default:
                state.value++;
                Log.d("AHandler ", "NewEngine getNewNativeMedium onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage + "   " + Slave.NATIVE_MEDIUM_providers.size());
                if (state.value >= Slave.NATIVE_MEDIUM_providers.size())
                    container.setVisibility(View.GONE);
                manager.loadNativeMedium(activity, state, container);
                break;
        }
    }
}
