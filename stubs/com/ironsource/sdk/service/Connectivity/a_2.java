/*
 * Stands in for ironSource's com.ironsource.sdk.service.Connectivity.a_2: the broadcast-receiver way of watching connectivity; it holds the status
 * listener that is told of each change.
 */
package com.ironsource.sdk.service.Connectivity;

public class a_2 {
    public final IConnectivityStatus a;

    public a_2(IConnectivityStatus listener) {
        this.a = listener;
    }
}
