/*
 * Stands in for a set of event flags (FlagSet) in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.l.m_2).
 */
package com.applovin.exoplayer2.l;

public class m_2 {
}
