/*
 * Stands in for a subtitle output buffer in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.i.k_2).
 */
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
