/*
 * Normalizes a MAC string, turning a null parser result into an empty string.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.utils.BleRecorderMacParser

/**
 * 规范化 MAC。
 */
internal object MacNormalizer : (String) -> String {
    override fun invoke(mac: String): String = BleRecorderMacParser.normalize(mac).orEmpty()
}
