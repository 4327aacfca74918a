/*
 * Stands in for the listener set and its event callbacks in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.l.p_2).
 */
package com.applovin.exoplayer2.l;

public class p_2 {
    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** The events of one round, sent to one listener with their flags. */
    public interface b_2 {
        void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags);
    }
}
