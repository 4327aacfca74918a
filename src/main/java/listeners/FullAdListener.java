/*
 * Listener for a full-screen ad (interstitial, app-open, rewarded, in-house full page): told when the ad
 * has loaded, when it failed (with the provider's error code and message) and when the user closed it.
 */
package listeners;

public interface FullAdListener {
    void onFullAdLoaded();

    void onFullAdFailed(int code, String message);

    void onFullAdClosed();
}
