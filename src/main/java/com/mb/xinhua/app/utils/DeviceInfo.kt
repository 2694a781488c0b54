/*
 * Caches the WebView user-agent string when initialize is called. getUserAgent returns an empty
 * string before that, or if creating the WebView threw.
 */
package com.mb.xinhua.app.utils

import android.content.Context
import android.webkit.WebView

object DeviceInfo {
    private var ua = ""

    fun initialize(context: Context) {
        try {
            ua = WebView(context).settings.userAgentString
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun getUserAgent(): String {
        return ua
    }
}
