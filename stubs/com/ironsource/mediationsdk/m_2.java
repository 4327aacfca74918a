/*
 * Stands in for ironSource's com.ironsource.mediationsdk.m_2: builds the device-data JSON for a list of keys. The
 * stand-in collects no device identifiers, so no key gets a value.
 */
package com.ironsource.mediationsdk;

import org.json.JSONObject;

import java.util.ArrayList;

public class m_2 {
    public JSONObject a(ArrayList<String> keys) {
        return new JSONObject();
    }
}
