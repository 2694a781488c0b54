package com.mb.xinhua.app.data.response.claw

/**
 * Both fields default to empty strings; type stays free text.
 */
data class XinHuaClawContentBlock(
    val type: String = "",
    val text: String = ""
)
