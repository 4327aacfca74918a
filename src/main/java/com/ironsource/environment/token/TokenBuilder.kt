/*
 * Builds a JSON object by passing the key list to m_2, then runs it through the companion
 * withMetaData(). That step replaces its "md" entry with a value derived by TokenMetaData.
 */
package com.ironsource.environment.token

import com.ironsource.mediationsdk.m_2
import org.json.JSONObject

class TokenBuilder {
    val keys: ArrayList<String> = ArrayList(TokenDataKeys().keys)

    val deviceData = m_2()

    @Deprecated("Use the new method getToken(context: Context)", level = DeprecationLevel.WARNING)
    fun getToken(): JSONObject {
        val jsonObject = deviceData.a(keys)
        return withMetaData(jsonObject)
    }

    companion object {

        @JvmStatic
        fun withMetaData(jsonObject: JSONObject): JSONObject {
            val mdJson = jsonObject.optJSONObject("md")
            val tokenMdData = TokenMetaData.nonEmptyEntries(mdJson)
            // When the derived value is null, the original "md" entry, or its absence, is kept.
            // The same object is changed in place and returned.
            if (tokenMdData != null) {
                jsonObject.put("md", tokenMdData)
            }

            return jsonObject
        }
    }

}
