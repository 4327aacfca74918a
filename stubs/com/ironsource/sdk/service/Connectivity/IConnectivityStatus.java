/*
 * Stands in for ironSource's connectivity status listener (com.ironsource.sdk.service.Connectivity): told the
 * connection type when a network comes up or changes, and when none is left.
 */
package com.ironsource.sdk.service.Connectivity;

import org.json.JSONObject;

public interface IConnectivityStatus {
    void a(String connectionType);

    void a(String connectionType, JSONObject networkData);

    void a();
}
