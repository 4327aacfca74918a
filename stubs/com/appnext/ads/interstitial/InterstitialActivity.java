/*
 * Stands in for Appnext's com.appnext.ads.interstitial.InterstitialActivity: the screen its interstitials are
 * shown in (see standin.AdScreenActivity).
 */
package com.appnext.ads.interstitial;

public class InterstitialActivity extends standin.AdScreenActivity {
}
