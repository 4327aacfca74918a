/*
 * Holds a fixed list of two string keys, "asid" and "lat".
 */
package com.ironsource.environment.d

class a_2 {
    val a = listOf("asid", "lat")
}
