/*
 * Stand-in for datatransport's DefaultScheduler (transport-runtime). a(..) is the body of its
 * schedule step: the event is persisted for its context and the context is scheduled for upload.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DefaultScheduler {
    /** The events persisted, with their contexts, in order. */
    public final List<Object[]> persistedEvents = new ArrayList<>();
    /** The contexts that have an upload scheduled. */
    public final Set<TransportContext> scheduledContexts = new LinkedHashSet<>();

    public static Object a(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        scheduler.persistedEvents.add(new Object[] {transportContext, event});
        scheduler.scheduledContexts.add(transportContext);
        return null;
    }
}
