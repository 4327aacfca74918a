/*
 * Stands in for the slow-motion metadata and its segments in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.g.f.c_2).
 */
package com.applovin.exoplayer2.g.f;

public class c_2 {
    /** One slow-motion segment. */
    public static final class a_2 {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public a_2(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        /** By start, then end, then speed divisor. */
        public static int c(a_2 left, a_2 right) {
            int order = Long.compare(left.startTimeMs, right.startTimeMs);
            if (order == 0) order = Long.compare(left.endTimeMs, right.endTimeMs);
            return order != 0 ? order : Integer.compare(left.speedDivisor, right.speedDivisor);
        }
    }
}
