/*
 * Pairs a question's text with an integer showorder value; neither field is nullable.
 */
package com.mb.xinhua.app.data.response.wd

data class RelatedQuestion(
    val showorder: Int,
    val text: String
)
