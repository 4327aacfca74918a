/*
 * Stands in for AppLovin MAX's com.applovin.mediation.MaxAdWaterfallInfo: the mediation waterfall an ad came
 * through (the stand-in mediates nothing, so its ads have none).
 */
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
}
