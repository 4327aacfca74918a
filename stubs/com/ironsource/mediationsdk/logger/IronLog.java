/*
 * Stands in for ironSource's com.ironsource.mediationsdk.logger.IronLog: SDK log channels writing to logcat.
 */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API;

    public void error(String message) {
        Log.e("IronLog " + name(), message);
    }
}
