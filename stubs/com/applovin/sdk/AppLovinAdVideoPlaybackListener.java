/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinAdVideoPlaybackListener (the stand-in ads play no video).
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
