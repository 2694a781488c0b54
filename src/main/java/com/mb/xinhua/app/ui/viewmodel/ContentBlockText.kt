/*
 * Joins each content block's text with newlines; an empty list yields an empty string.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.response.claw.XinHuaClawContentBlock

internal fun List<XinHuaClawContentBlock>.textFromContent(): String =
    joinToString("\n") { block -> block.text }
