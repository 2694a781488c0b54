/*
 * Bundles a list of history items with a nextCursor string, both empty by default.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawHistoryResponse(
    val items: List<XinHuaClawHistoryItem> = emptyList(),
    val nextCursor: String = ""
)
