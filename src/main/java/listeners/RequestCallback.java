/*
 * Result of a rewarded ad: the user earned the reward, or the ad ended without it.
 */
package listeners;

public interface RequestCallback {
    void onUserEarnedReward();

    void onRewardNotEarned();
}
