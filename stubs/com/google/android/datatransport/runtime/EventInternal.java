/*
 * Stand-in for datatransport's EventInternal (transport-runtime): an event as the runtime stores
 * it.
 */
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
