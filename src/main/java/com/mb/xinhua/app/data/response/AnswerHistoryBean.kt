/*
 * One history entry pairing content with its answer and reasoning, plus ids and times.
 */
package com.mb.xinhua.app.data.response

data class AnswerHistoryBean(
    val answer: String,
    val content: String,
    val id: String,
    val operationTime: String,
    val qaId: String,
    val reasoning: String,
    val reasoningTime: String,
    val userId: String
)
