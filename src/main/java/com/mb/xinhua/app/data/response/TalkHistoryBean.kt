/*
 * Immutable record of three required strings; equality and hashing compare all three.
 */
package com.mb.xinhua.app.data.response

data class TalkHistoryBean(
    val sessionId: String,
    val operationTime: String,
    val content: String
)
