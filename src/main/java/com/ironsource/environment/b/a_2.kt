/*
 * Holds a fixed one-item list of string keys, containing only "asid".
 */
package com.ironsource.environment.b

class a_2 {

    val a = listOf(
        "asid",
    )
}
