/*
 * Stands in for Unity Ads' com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler: the handler of a
 * SCAR (AdMob through Unity Ads) interstitial; the app only passes it around.
 */
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
