/*
 * Flow collector that reports each upload's full address to uploadSuccess.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.response.UploadSignaBean

import kotlinx.coroutines.flow.FlowCollector

class UploadSuccessEmitter(val uploadSuccess: (String) -> Unit, val uploadSignaBean: UploadSignaBean, val url: String) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted value is ignored, so host "h/" and url "x.jpg" give "h/x.jpg".
        uploadSuccess.invoke(uploadSignaBean.host + url)
    }
}
