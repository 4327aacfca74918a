/*
 * Stands in for Audience Network's com.facebook.ads.NativeAdListener.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
