/*
 * Stand-in for datatransport's TransportContext (transport-runtime): the backend an event goes
 * to.
 */
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
