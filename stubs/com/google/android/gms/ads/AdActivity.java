/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.AdActivity: the screen an AdMob interstitial,
 * rewarded or app-open ad is shown in (see standin.AdScreenActivity).
 */
package com.google.android.gms.ads;

public class AdActivity extends standin.AdScreenActivity {
}
