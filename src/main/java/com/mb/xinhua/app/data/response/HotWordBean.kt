/*
 * Holds a word string with integer freq, weight, hotorder, status and id.
 */
package com.mb.xinhua.app.data.response

data class HotWordBean(
    val freq: Int,
    val hotorder: Int,
    val id: Int,
    val status: Int,
    val weight: Int,
    val word: String
)
