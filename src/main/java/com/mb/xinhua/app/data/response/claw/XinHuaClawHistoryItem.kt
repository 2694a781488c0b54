/*
 * Describes one history entry as many flat string fields, each defaulting to an empty string, plus
 * an attachment list and optional nested message and content objects that default to null.
 */
package com.mb.xinhua.app.data.response.claw

/**
 * Each field is independent: camelCase and snake_case pairs such as createdAt and created_at are
 * separate properties, and nothing here merges them.
 */
data class XinHuaClawHistoryItem(
    val eventId: String = "",
    val runId: String = "",
    val role: String = "",
    val text: String = "",
    val body: String = "",
    val timestamp: String = "",
    val ts: String = "",
    val time: String = "",
    val at: String = "",
    val date: String = "",
    val createdAt: String = "",
    val created_at: String = "",
    val updatedAt: String = "",
    val updated_at: String = "",
    val connectedAt: String = "",
    val sender: String = "",
    val roomId: String = "",
    val routeKey: String = "",
    val attachments: List<XinHuaClawAttachment> = emptyList(),
    val message: XinHuaClawMessage? = null,
    val content: XinHuaClawHistoryContent? = null
)
