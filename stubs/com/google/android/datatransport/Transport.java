/*
 * Stand-in for datatransport's Transport (transport-api): sends events to a backend.
 */
package com.google.android.datatransport;

public interface Transport<T> {
    void send(Event<T> event);
}
