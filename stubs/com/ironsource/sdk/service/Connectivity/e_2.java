/*
 * Stands in for ironSource's com.ironsource.sdk.service.Connectivity.e_2: the network-callback way of watching connectivity; it holds the status
 * listener that is told of each change.
 */
package com.ironsource.sdk.service.Connectivity;

public class e_2 {
    public final IConnectivityStatus a;

    public e_2(IConnectivityStatus listener) {
        this.a = listener;
    }
}
