/*
 * Derives the token's "md" data from the device-data JSON: a copy that keeps only the entries with
 * a value, or null when there is no input or nothing is left.
 */
package com.ironsource.environment.token

import org.json.JSONObject

object TokenMetaData {

    @JvmStatic
    fun nonEmptyEntries(mdJson: JSONObject?): JSONObject? {
        if (mdJson == null) {
            return null
        }
        val result = JSONObject()
        val keys = mdJson.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = mdJson.opt(key)
            if (value != null && value != JSONObject.NULL && value.toString().isNotEmpty()) {
                result.put(key, value)
            }
        }
        return if (result.length() == 0) null else result
    }
}
