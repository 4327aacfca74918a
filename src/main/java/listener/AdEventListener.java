/*
 * Told that a reward was earned, and asked to show the full ad.
 */
package listener;

public interface AdEventListener {
    void onUserEarnedReward();

    void showAd();
}
