/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinAdClickListener (the stand-in ads are never clicked).
 */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
