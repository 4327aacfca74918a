/*
 * Stands in for the analytics collector that sends events to analytics listeners in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.a.a_2).
 */
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.ad loadEventInfo, com.applovin.exoplayer2.j.h_2 mediaLoadData, b_2 listener) {
        listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void s(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
        listener.onEvents(flags);
    }
}
