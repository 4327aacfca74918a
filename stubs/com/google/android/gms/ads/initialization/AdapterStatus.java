/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.initialization.AdapterStatus: one mediation
 * adapter's start-up result.
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
