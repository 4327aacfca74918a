/*
 * Stand-in for datatransport's EventStore (transport-runtime): the stored events; cleanUp drops
 * the expired ones and returns how many.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
