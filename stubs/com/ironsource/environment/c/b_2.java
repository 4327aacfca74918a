/*
 * Stands in for ironSource's com.ironsource.environment.c.b_2: derives the token's "md" data from the collected
 * "md" object. The stand-in adds nothing, so the result is the object given.
 */
package com.ironsource.environment.c;

import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static JSONObject a(JSONObject md) {
        return md;
    }
}
