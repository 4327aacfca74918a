/*
 * Stands in for AppLovin's com.applovin.sdk.AppLovinSdk: one SDK per process with its ad service. The stand-in has
 * no key or network to set up, so it is initialised as soon as it exists.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public boolean isInitialized() {
        return true;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
