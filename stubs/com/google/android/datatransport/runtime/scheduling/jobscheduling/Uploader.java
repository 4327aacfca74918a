/*
 * Stand-in for datatransport's Uploader (transport-runtime). c(..) is the body of its
 * after-upload step: the client health counters are reset once they have been sent.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    /** Events dropped since the counters were last sent. */
    public long droppedEvents;

    public static Object c(Uploader uploader) {
        uploader.droppedEvents = 0;
        return null;
    }
}
