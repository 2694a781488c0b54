/*
 * Holds a question string with integer id, status and hotorder fields.
 */
package com.mb.xinhua.app.data.response

data class HotQuestionBean(
    val hotorder: Int,
    val id: Int,
    val question: String,
    val status: Int
)
