/*
 * Runs two seconds after the game screen's launch work: caches the first navigation full ad for
 * the dashboard (provider position 0), so the game's first NavigationAds call has one ready.
 */
package launch;

import ads.events.AdsHelper;

import androidx.work.n_2;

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
        n_2 providerIndex = new n_2();
        providerIndex.a = 0;
        adsHelper.cacheNavCacheFullPage(activity, providerIndex);
    }
}
