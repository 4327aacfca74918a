/*
 * Stands in for Audience Network's com.facebook.ads.AudienceNetworkActivity: the screen its interstitials are
 * shown in (see standin.AdScreenActivity).
 */
package com.facebook.ads;

public class AudienceNetworkActivity extends standin.AdScreenActivity {
}
