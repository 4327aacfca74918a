/*
 * Stands in for Appnext's com.appnext.banners.BannerAdRequest: one banner request.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
