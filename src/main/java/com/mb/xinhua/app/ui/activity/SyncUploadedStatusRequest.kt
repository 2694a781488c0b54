/*
 * Builds a JSON POST call flow to the server's uploaded-identifier list. The request is made only
 * when the flow is collected.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import rxhttp.toFlow
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.param.RxHttp

class SyncUploadedStatusRequest {
    operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): CallFlow<ApiResponse<List<String>?>> =
        RxHttp.postJson("audio/list/fileMd5").toFlow()
}
