/*
 * Stand-in for datatransport's WorkInitializer (transport-runtime). a(..) is the body of its
 * start-up step: every context that still has stored events gets an upload scheduled.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WorkInitializer {
    /** Contexts with stored events. */
    public final List<TransportContext> activeContexts = new ArrayList<>();
    /** Contexts with an upload scheduled. */
    public final Set<TransportContext> scheduledContexts = new LinkedHashSet<>();

    public static Object a(WorkInitializer initializer) {
        initializer.scheduledContexts.addAll(initializer.activeContexts);
        return null;
    }
}
