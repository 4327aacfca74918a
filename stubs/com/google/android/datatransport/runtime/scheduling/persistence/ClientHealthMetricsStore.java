/*
 * Stand-in for datatransport's ClientHealthMetricsStore (transport-runtime): counts of dropped
 * events, loaded for upload.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
