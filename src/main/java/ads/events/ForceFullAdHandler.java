/*
 * Reacts to full-screen ad results for three flows: forced show, navigation show and launch
 * caching. The first constructor stores an AdClosedListener with a type chosen by the caller, the
 * second stores a ReadyCallback and fixes type at 2, and each callback casts listener to match its
 * branch. Failures increment state.value and pass the same ProviderIndex object and ad unit id back
 * to the AdsHelper method for that flow.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import errors.ErrorCodes;
import listeners.AdClosedListener;
import listeners.FullAdListener;
import listeners.ReadyCallback;

/**
 * Handles full ad loading callbacks for force-show, navigation, and launch flows.
 */
public final class ForceFullAdHandler implements FullAdListener {

    public final AdsHelper manager;
    public final ProviderIndex state;
    public final Activity activity;
    public final String adUnitId;
    public final Object listener;
    public final int type; // 0=forceFull, 1=navFull, other=launch

    // Constructor for forced and navigation full ads
    public ForceFullAdHandler(AdsHelper manager, ProviderIndex state, Activity activity, String adUnitId, AdClosedListener closedListener, int type) {
        // Any type other than 0 or 1 given here sends callbacks into the default branch, which
        // casts listener to ReadyCallback, so an AdClosedListener that is not also a ReadyCallback
        // throws ClassCastException on failure.
        this.manager = manager;
        this.state = state;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = closedListener;
        this.type = type;
    }

    // Constructor for launch full ads (type 2)
    public ForceFullAdHandler(AdsHelper manager, ReadyCallback callbackListener, ProviderIndex state, Activity activity, String adUnitId) {
        this.manager = manager;
        this.listener = callbackListener;
        this.state = state;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.type = 2;
    }

    @Override
    public final void onFullAdLoaded() {
        switch (type) {
            case 0:
                break;
            case 1:
                Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
                break;
            default:
                // Only the launch flow reports readiness, and only when a ReadyCallback was
                // supplied; a null listener is skipped.
                ReadyCallback readyCallback = (ReadyCallback) listener;
                if (readyCallback != null)
                    readyCallback.onReady();
                System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
                break;
        }
    }

    @Override
    public final void onFullAdFailed(int errorCode, String errorMessage) {
        switch (type) {
            // In types 0 and 1 the retry request is issued first and the AdClosedListener's
            // onFullAdClosed is called right after; listener must be non-null here, since it is
            // dereferenced without a check.
            case 0:
                state.value++;
                manager.showForcedFullAds(activity, adUnitId, state, (AdClosedListener) listener);
                ((AdClosedListener) listener).onFullAdClosed();
                Log.d("AHandler", "NewEngine loadForceFullAds onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
            case 1:
                state.value++;
                manager.showFullAdsNavigation(activity, adUnitId, state, (AdClosedListener) listener);
                ((AdClosedListener) listener).onFullAdClosed();
                Log.d("AHandler", "NewEngine  showFullAds onFullAdFailed " + state.value + " " + ErrorCodes.formatCodeShort(errorCode) + " msg " + errorMessage);
                break;
            default:
                state.value++;
                manager.cacheLaunchFullAds(activity, adUnitId, state, (ReadyCallback) listener);
                Log.d("AHandler", "NewEngine loadLaunchCacheFullAds onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
        }
    }

    @Override
    public final void onFullAdClosed() {
        // Closing invokes the AdClosedListener for types 0 and 1; the launch flow only prints.
        switch (type) {
            case 0:
                ((AdClosedListener) listener).onFullAdClosed();
                break;
            case 1:
                Log.d("AHandler", "NewEngine  showFullAds onFullAdClosed");
                ((AdClosedListener) listener).onFullAdClosed();
                break;
            default:
                System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
                break;
        }
    }
}
