/*
 * Selects how a pooled list is reset when it goes back to its pool (kind 1 keeps it as it is,
 * any other kind clears it) and listens to AppLovin video playback, logging it.
 */
package resetters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class SharedListener implements AppLovinAdVideoPlaybackListener {
    public final int kind;

    public SharedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
        System.out.println("AppLovinAdsProvider.videoPlaybackBegan");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        System.out.println("AppLovinAdsProvider.videoPlaybackEnded " + fullyWatched);
    }
}
