/*
 * Builds the request that records reading time. SaveReadTimeFetch runs as the request step under
 * the task/reading code with loading type 0, and no view model is involved.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

internal class SaveReadTimeRequest(
    val readTime: Int,
    val type: Int
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        invoke@ rxHttpRequest.run {
            onRequest = {
                SaveReadTimeFetch(readTime, type).invoke(this)
            }
            loadingType           = 0
            requestCode           = "task/reading"
        }
    }
}
