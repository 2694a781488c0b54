/*
 * One answer piece with result text, sentence_id, an is_end flag, and defaulted code and message.
 */
package com.mb.xinhua.app.data.response

data class AnswerFlowBean(
    val id: String,
    val is_end: Boolean,
    val result: String,
    val sentence_id: Int,
    val code: Int = 0,
    val message: String = ""
)
