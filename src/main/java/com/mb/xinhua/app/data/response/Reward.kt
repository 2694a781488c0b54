/*
 * Immutable record of a name, an integer type code and a string value.
 */
package com.mb.xinhua.app.data.response

data class Reward(
    val name: String,
    val type: Int,
    val value: String
)
