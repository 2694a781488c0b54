/*
 * Holds one message's role, text and attachments; every field defaults to empty.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawDisplayMessage(
    val role: String = "",
    val text: String = "",
    val attachments: List<XinHuaClawAttachment> = emptyList()
)
