/*
 * Immutable record of one term, and every field must be supplied.
 */
package com.mb.xinhua.app.data.response.wd

data class Term(
    val ktype: Int,
    val name: String,
    val uid: String,
    val weight: Int
)
