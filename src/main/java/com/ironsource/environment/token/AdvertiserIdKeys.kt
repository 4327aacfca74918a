/*
 * Holds a fixed one-item list of string keys, containing only "asid".
 */
package com.ironsource.environment.token

class AdvertiserIdKeys {

    val keys = listOf(
        "asid",
    )
}
