/*
 * Stands in for the Extractor interface in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.e.h_2).
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
