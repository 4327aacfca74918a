/*
 * Stands in for AppLovin MAX's com.applovin.mediation.ads.MaxAppOpenAd (see standin.Max.FullScreenAd).
 */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;

public class MaxAppOpenAd extends standin.Max.FullScreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.APP_OPEN, context);
    }
}
