/*
 * Bundles the history messages with flags for first load, further pages and a deferred initial
 * load.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawHistoryUiState(
    val messages: List<XinHuaClawDisplayMessage> = emptyList(),
    val isInitialLoad: Boolean = true,
    val hasMore: Boolean = false,
    val deferInitialHistoryLoad: Boolean = true
)
