/*
 * Lets suspending code pass upload progress straight to a stored callback.
 */
package com.mb.xinhua.app.ui.viewmodel

import rxhttp.wrapper.entity.Progress

class UploadDataForwarder(val uploadData: (Progress) -> Unit) {
    suspend fun forward(progress: Progress) {
        uploadData.invoke(progress)
    }
}
