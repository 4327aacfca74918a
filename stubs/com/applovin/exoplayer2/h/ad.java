/*
 * Stands in for the load event info an analytics event carries in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.h.ad).
 */
package com.applovin.exoplayer2.h;

public class ad {
}
