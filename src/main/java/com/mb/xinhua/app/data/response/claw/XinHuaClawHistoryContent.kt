/*
 * Pairs a text string with an attachment list; both default to empty.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawHistoryContent(
    val text: String = "",
    val attachments: List<XinHuaClawAttachment> = emptyList()
)
