/*
 * Holds a fixed list of two string keys, "asid" and "lat".
 */
package com.ironsource.environment.token

class TokenDataKeys {
    val keys = listOf("asid", "lat")
}
