/*
 * Builds a JSON object by passing the key list a to m_2, then runs it through the companion a().
 * That step replaces its "md" entry with a value derived by com.ironsource.environment.c.b_2.
 */
package com.ironsource.environment.f

import com.ironsource.environment.d.a_2
import com.ironsource.mediationsdk.m_2
import org.json.JSONObject

class b_2 {
    val a: ArrayList<String> = ArrayList(a_2().a)

    val b = m_2()

    @Deprecated("Use the new method getToken(context: Context)", level = DeprecationLevel.WARNING)
    fun a(): JSONObject {
        val jsonObject = b.a(a)
        return a(jsonObject)
    }

    companion object {

        @JvmStatic
        fun a(jsonObject: JSONObject): JSONObject {
            val mdJson = jsonObject.optJSONObject("md")
            val tokenMdData = com.ironsource.environment.c.b_2.a(mdJson)
            // When the derived value is null, the original "md" entry, or its absence, is kept.
            // The same object is changed in place and returned.
            if (tokenMdData != null) {
                jsonObject.put("md", tokenMdData)
            }

            return jsonObject
        }
    }

}
