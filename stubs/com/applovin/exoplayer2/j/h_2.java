/*
 * Stands in for the media load data an analytics event carries in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.j.h_2).
 */
package com.applovin.exoplayer2.j;

public class h_2 {
}
