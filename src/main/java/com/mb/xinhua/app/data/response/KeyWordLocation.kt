/*
 * Pairs a keyword with an integer position in text.
 */
package com.mb.xinhua.app.data.response

data class KeyWordLocation(
    val keyWord: String,
    val textLocation: Int
)
