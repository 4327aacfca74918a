/*
 * Stands in for Audience Network's com.facebook.ads.Ad: any ad (banner, interstitial, native).
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
