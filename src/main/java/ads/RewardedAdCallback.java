/*
 * Full-screen events of a shown AdMob rewarded ad: on close it clears the manager's ad, reports the
 * close to the handler and loads the next rewarded ad; a failure to show reports code 25.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.events.LaunchFullAdHandler;
import listeners.RequestCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;
    public final LaunchFullAdHandler handler;
    public final RequestCallback requestCallback;
    public final Activity activity;
    public final String adId;

    public RewardedAdCallback(RewardedAdManager manager, LaunchFullAdHandler handler, RequestCallback requestCallback, Activity activity, String adId) {
        this.manager = manager;
        this.handler = handler;
        this.requestCallback = requestCallback;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        manager.rewardedAd = null;
        handler.onFullAdClosed();
        manager.loadRewardedAd(activity, adId, handler, requestCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("AdMobRewardedAds", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        handler.onFullAdFailed(25, adError.getMessage());
    }
}
