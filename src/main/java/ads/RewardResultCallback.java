/*
 * Reward result of a rewarded ad shown for the game screen (kind 2): an earned reward tells the
 * game "true", a reward not earned tells it "false"; either way the screen stops waiting for the
 * reward, so the ad's close is reported as a plain close.
 */
package ads;

import com.galrifen.game.ui.activities.MainActivity;

import listeners.RequestCallback;

public final class RewardResultCallback implements RequestCallback {
    public final MainActivity activity;
    public final int kind;

    public RewardResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward() {
        activity.setFromReward(false);
        activity.watchRewardedAd("true");
    }

    @Override
    public void onRewardNotEarned() {
        activity.setFromReward(false);
        activity.watchRewardedAd("false");
    }
}
