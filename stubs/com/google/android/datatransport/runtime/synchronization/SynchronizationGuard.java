/*
 * Stand-in for datatransport's SynchronizationGuard (transport-runtime): runs a critical section
 * over the event store in one step.
 */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
