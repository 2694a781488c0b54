/*
 * Lets suspending code pass an upload error to a stored callback.
 */
package com.mb.xinhua.app.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UploadErrorForwarder(val uploadError: (Throwable) -> Unit) {
    /**
     * The collector is not used; only the error is forwarded.
     */
    suspend fun forward(collector: FlowCollector<String>, e: Throwable) {
        uploadError.invoke(e)
    }
}
