/*
 * Stands in for ironSource's com.ironsource.d.a_2 (connectivity lookups): the connection type of a network or of
 * the active one ("wifi", "cellular", "ethernet", "other", or "none"), and a network's capabilities as JSON.
 */
package com.ironsource.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the connection type of the active or a given network as "wifi", "cellular", "ethernet"
 * or "other" (checked in that order), or "none" when no capabilities are found, and summarises a
 * network's capabilities as JSON, left empty then.
 */
public final class a_2 {
    private a_2() {
    }

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static Network b(Context context) {
        ConnectivityManager manager = manager(context);
        return manager == null ? null : manager.getActiveNetwork();
    }

    public static String a(Context context) {
        Network network = b(context);
        return network == null ? "none" : a(network, context);
    }

    public static String a(Network network, Context context) {
        ConnectivityManager manager = manager(context);
        NetworkCapabilities capabilities = manager == null || network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) return "none";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        return "other";
    }

    public static JSONObject a(Context context, Network network) {
        JSONObject data = new JSONObject();
        ConnectivityManager manager = manager(context);
        NetworkCapabilities capabilities = manager == null || network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) return data;
        try {
            data.put("connectionType", a(network, context));
            data.put("downstreamKbps", capabilities.getLinkDownstreamBandwidthKbps());
            data.put("upstreamKbps", capabilities.getLinkUpstreamBandwidthKbps());
            data.put("internet", capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        } catch (JSONException ignored) {
        }
        return data;
    }
}
