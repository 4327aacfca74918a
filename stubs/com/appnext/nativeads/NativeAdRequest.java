/*
 * Stands in for Appnext's com.appnext.nativeads.NativeAdRequest: one native ad request.
 */
package com.appnext.nativeads;

public class NativeAdRequest {
}
