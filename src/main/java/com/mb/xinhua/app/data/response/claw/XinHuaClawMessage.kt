/*
 * Models one message with a role, text, body, stop reason, attachments and content blocks. It can
 * nest another message, and every field defaults to empty or null.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawMessage(
    val role: String = "",
    val text: String = "",
    val body: String = "",
    val stopReason: String = "",
    val stop_reason: String = "",
    val attachments: List<XinHuaClawAttachment> = emptyList(),
    val content: List<XinHuaClawContentBlock> = emptyList(),
    val message: XinHuaClawMessage? = null,
)
