/*
 * Reacts to the outcome of full-screen ad requests started from several AdsHelper flows, with the
 * int type picking the flow. Loads and closes are only printed or logged, except for type 3, which
 * forwards them to AppOpenAdsHandler.current. Failures increment state.value and hand the same
 * ProviderIndex object back to the AdsHelper method for that flow, so each retry continues from the
 * advanced value. No branch here compares state.value with a limit.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import com.galrifen.game.ui.activities.MainActivity;

import appopen.AppOpenAdsHandler;
import errors.ErrorCodes;
import listeners.FullAdListener;

/**
 * Handles full ad loading callbacks for: onBoarding, navigation, and appOpen ads.
 */
public final class FullAdHandler implements FullAdListener {

    public final AdsHelper manager;
    public final ProviderIndex state;
    public final Activity activity;
    public final int type; // 0=onBoarding, 1=rewarded, 2=navCache, 3=appOpen, other=navFull

    public FullAdHandler(AdsHelper manager, ProviderIndex state, Activity activity, int type) {
        this.manager = manager;
        this.state = state;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onFullAdLoaded() {
        switch (type) {
            case 0:
                System.out.println("BBB AHandler.onFullAdLoaded OnBoarding");
                break;
            case 1:
                System.out.println("AHandler.loadNavigationCacheRewardedAds");
                break;
            case 2:
                System.out.println("AHandler.loadNavigationCacheOpenAds");
                break;
            case 3:
                AppOpenAdsHandler.current.onFullAdLoaded();
                Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdLoaded");
                break;
            default:
                System.out.println("BBB AHandler.onFullAdLoaded");
                break;
        }
    }

    /**
     * Every branch increments state.value before re-entering AdsHelper, so the next request starts
     * from the advanced value. Example: a type 1 failure at state.value 0 calls cacheRewardedAds
     * with state.value at 1.
     */
    @Override
    public final void onFullAdFailed(int errorCode, String errorMessage) {
        switch (type) {
            case 0:
                state.value++;
                manager.cacheOnboardingFullAds(activity, state);
                Log.d("AHandler", "NewEngine loadOnBoardingCacheFullAds onAdFailed  " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
            case 1:
                state.value++;
                manager.cacheRewardedAds(activity, state);
                Log.d("AHandler", "NewEngine loadNavigationCacheRewardedAds onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
            case 2:
                state.value++;
                manager.cacheAppOpenAds(activity, state);
                Log.d("AHandler", "NewEngine loadNavigationCacheOpenAds onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
            case 3:
                state.value++;
                // AppOpenAdsHandler.current is read into a local before showAppOpenAds runs, so the
                // failure goes to the listener that was current when the failure arrived, even if
                // the retry replaces AppOpenAdsHandler.current.
                Activity fullAdActivity = activity;
                listeners.FullAdListener current = AppOpenAdsHandler.current;
                manager.showAppOpenAds(fullAdActivity, state);
                current.onFullAdFailed(errorCode, errorMessage);
                Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdFailed " + state.value + " " + ErrorCodes.formatCodeShort(errorCode) + " msg " + errorMessage);
                break;
            default:
                state.value++;
                // The default branch casts activity to MainActivity, so it throws
                // ClassCastException if the handler was built with any other Activity.
                MainActivity mainActivity = (MainActivity) activity;
                manager.cacheNavCacheFullPage(mainActivity, state);
                Log.d("AHandler", "NewEngine loadNavigationCacheFullAds onAdFailed " + state.value + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage);
                break;
        }
    }

    @Override
    public final void onFullAdClosed() {
        // No branch starts another load on close; only type 3 passes the event on, to
        // AppOpenAdsHandler.current.
        switch (type) {
            case 0:
                System.out.println("BBB AHandler.onFullAdClosed OnBoarding");
                break;
            case 1:
                System.out.println("AHandler.onFullAdClosed");
                break;
            case 2:
                System.out.println("AHandler.onFullAdClosed");
                break;
            case 3:
                AppOpenAdsHandler.current.onFullAdClosed();
                Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdClosed");
                break;
            default:
                System.out.println("BBB AHandler.onFullAdClosed");
                break;
        }
    }
}
