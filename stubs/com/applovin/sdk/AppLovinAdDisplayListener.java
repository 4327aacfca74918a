/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinAdDisplayListener.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
