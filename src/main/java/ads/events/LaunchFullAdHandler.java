/*
 * Drives retries for full-screen ads shown at launch, during onboarding and for rewarded requests,
 * and tells the waiting caller when the sequence is over. The listener is held as Object and cast
 * per type: MultiCallbackHandler for type 0, TransLaunchResultListener for type 1, RequestCallback
 * otherwise, and the activity is cast the same way, so a mismatched pair fails with
 * ClassCastException only when a callback arrives. Types 0 and 1 end through
 * AdsHelper.notifyFullAdClosed, either when the ad closes or when state.value reaches the size of
 * their provider list.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import com.application.tutorial.activity.TransAdsLoading;
import com.galrifen.game.engine.TransLaunchFullAdsActivity;

import app.inapp.MultiCallbackHandler;
import engine.app.server.v2.Slave;
import errors.ErrorCodes;
import app.ads.TransLaunchResultListener;
import listeners.FullAdListener;
import listeners.RequestCallback;

/**
 * Handles full ad loading callbacks for launch-related ads.
 */
public final class LaunchFullAdHandler implements FullAdListener {

    public final AdsHelper manager;
    public final ProviderIndex state;
    public final Activity activity;
    public final Object listener;
    public final int type; // 0=onBoarding, 1=launch, other=rewarded

    public LaunchFullAdHandler(AdsHelper manager, ProviderIndex state, Activity activity, Object listener, int type) {
        this.manager = manager;
        this.state = state;
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Loads are only logged; the caller hears nothing until a close or a failure that uses up the
     * provider list.
     */
    @Override
    public final void onFullAdLoaded() {
        switch (type) {
            case 0:
                System.out.println("NewEngine loadFullAdsOnLaunch onBoarding onFullAdLoaded");
                break;
            case 1:
                System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");
                break;
            default:
                Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdLoaded");
                break;
        }
    }

    @Override
    public final void onFullAdFailed(int errorCode, String errorMessage) {
        switch (type) {
            // Types 0 and 1 read state.value, log that pre-increment value, then store count + 1.
            // Example: with three entries in SUGGESTED_ADS_providers and state.value at 2, the log
            // shows 2, state.value becomes 3, and since 3 >= 3 the caller is notified instead of
            // another show attempt.
            case 0: {
                int count = state.value;
                Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onBoarding onAdFailed " + count + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage + "   " + Slave.SUGGESTED_ADS_providers.size());
                state.value = count + 1;
                if (state.value >= Slave.SUGGESTED_ADS_providers.size()) {
                    AdsHelper.notifyFullAdClosed(manager, (TransAdsLoading) activity, (MultiCallbackHandler) listener);
                } else {
                    manager.showOnboardingFullAds((TransAdsLoading) activity, state, (MultiCallbackHandler) listener);
                }
                break;
            }
            case 1: {
                int count = state.value;
                Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdFailed " + count + " " + ErrorCodes.formatCode(errorCode) + " msg " + errorMessage + "   " + Slave.LAUNCH_FULL_ADS_providers.size());
                state.value = count + 1;
                if (state.value >= Slave.LAUNCH_FULL_ADS_providers.size()) {
                    AdsHelper.notifyFullAdClosed(manager, (TransLaunchFullAdsActivity) activity, (TransLaunchResultListener) listener);
                } else {
                    manager.showFullAdsOnLaunch((TransLaunchFullAdsActivity) activity, state, (TransLaunchResultListener) listener);
                }
                break;
            }
            // The rewarded branch has no bound check here; it increments state.value and calls
            // showRewardedAds again with the same state and callback.
            default:
                state.value++;
                manager.showRewardedAds(activity, state, (RequestCallback) listener);
                Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdFailed " + state.value + " " + ErrorCodes.formatCodeShort(errorCode) + " msg " + errorMessage);
                break;
        }
    }

    @Override
    public final void onFullAdClosed() {
        // A close in types 0 and 1 finishes the flow the same way an exhausted provider list does,
        // through notifyFullAdClosed with the cast activity and listener; a rewarded close is only
        // logged.
        switch (type) {
            case 0: {
                MultiCallbackHandler callbackHandler = (MultiCallbackHandler) listener;
                Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. " + callbackHandler);
                AdsHelper.notifyFullAdClosed(manager, (TransAdsLoading) activity, callbackHandler);
                Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. 111");
                break;
            }
            case 1: {
                TransLaunchResultListener resultListener = (TransLaunchResultListener) listener;
                Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. " + resultListener);
                AdsHelper.notifyFullAdClosed(manager, (TransLaunchFullAdsActivity) activity, resultListener);
                Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111");
                break;
            }
            default:
                Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdClosed");
                break;
        }
    }
}
