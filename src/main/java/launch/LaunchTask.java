/*
 * Runs two seconds after the game screen's launch work: caches the first navigation full ad for
 * the dashboard (provider position 0), so the game's first NavigationAds call has one ready.
 */
package launch;

import ads.events.AdsHelper;

import ads.events.ProviderIndex;

import com.galrifen.game.ui.activities.MainActivity;

public final class LaunchTask implements Runnable {
    public final AdsHelper adsHelper;
    public final MainActivity activity;

    public LaunchTask(AdsHelper adsHelper, MainActivity activity) {
        this.adsHelper = adsHelper;
        this.activity = activity;
    }

    @Override
    public void run() {
        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        adsHelper.cacheNavCacheFullPage(activity, providerIndex);
    }
}
