/*
 * Singleton error callback; calling it has no effect.
 */
package com.mb.xinhua.app.ui.viewmodel

object UploadErrorListener : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
