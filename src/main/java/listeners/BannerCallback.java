/*
 * Callback of the footer banner: told when the banner was placed, or when no banner could be shown.
 */
package listeners;

public interface BannerCallback {
    void onBannerFailToLoad();

    void loadandshowBannerAds();
}
