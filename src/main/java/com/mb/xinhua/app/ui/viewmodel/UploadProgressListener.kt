package com.mb.xinhua.app.ui.viewmodel

import rxhttp.wrapper.entity.Progress

/**
 * Singleton progress callback; calling it has no effect.
 */
object UploadProgressListener : (Progress) -> Unit {
    override fun invoke(progress: Progress) {
    }
}
