package com.mb.xinhua.app.data.response.claw

/**
 * All fields default to empty strings; type stays free text.
 */
data class XinHuaClawContentBlock(
    val type: String = "",
    val text: String = "",
    val content: String = "",
    val body: String = ""
)
