/*
 * Stands in for AppLovin's com.applovin.adview.AppLovinFullscreenActivity: the screen AppLovin and MAX
 * full-screen ads are shown in (see standin.AdScreenActivity).
 */
package com.applovin.adview;

public class AppLovinFullscreenActivity extends standin.AdScreenActivity {
}
