/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinAd: one served ad.
 */
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdSize getSize();
}
