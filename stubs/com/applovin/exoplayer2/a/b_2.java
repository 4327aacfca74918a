/*
 * Stands in for the analytics listener in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.a.b_2).
 */
package com.applovin.exoplayer2.a;

public interface b_2 {
    default void onLoadStarted(a_2 eventTime, com.applovin.exoplayer2.h.ad loadEventInfo, com.applovin.exoplayer2.j.h_2 mediaLoadData) {
    }

    default void onEvents(com.applovin.exoplayer2.l.m_2 flags) {
    }

    /** When an analytics event happened. */
    final class a_2 {
    }
}
