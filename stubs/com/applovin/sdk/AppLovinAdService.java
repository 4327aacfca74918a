/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinAdService: loadNextAd answers on the main looper with a new
 * ad of the asked size (AppLovin's own ads have no ad unit id to be missing).
 */
package com.applovin.sdk;

public class AppLovinAdService {
    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        standin.AdScreenActivity.post(() -> listener.adReceived(new Ad(size)));
    }

    /** One ad served for a size. */
    static final class Ad implements AppLovinAd {
        private final AppLovinAdSize size;

        Ad(AppLovinAdSize size) {
            this.size = size;
        }

        @Override
        public AppLovinAdSize getSize() {
            return size;
        }
    }
}
