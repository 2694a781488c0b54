/*
 * Holds session, conversation and stream identifiers with expiry times, each defaulting to an
 * empty string.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawBootstrapBean(
    val sessionId: String = "",
    val conversationId: String = "",
    val expiresAt: String = "",
    val streamExpiresAt: String = "",
    val streamUrl: String = ""
)
