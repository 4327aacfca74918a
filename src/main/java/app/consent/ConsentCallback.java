/*
 * Called once the consent step before the first ads is over, so the screen can start its ads.
 */
package app.consent;

public interface ConsentCallback {
    void showSplashAd();
}
