/*
 * Stands in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter: the key under which AdMob's own
 * extras (e.g. "collapsible") ride on an AdRequest.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
