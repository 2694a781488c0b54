/*
 * Configures a paged audio-list request that first refreshes the quota, then loads ten items
 * starting at viewModel.pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

internal class AudioListRequestInit(private val loadingXml: Boolean,private val isRefresh: Boolean,private val viewModel: AudioViewModel) : Function1<HttpRequestDsl, Unit> {
    override operator fun invoke(request: HttpRequestDsl) {
        request.onRequest = {
            viewModel.audioQuotaInfo.value = UserRepository.getAudioQuota().await()
            viewModel.audioFileList.value = UserRepository.getAudioList(viewModel.pageIndex, 10).await()
            viewModel.pageIndex++
        }
        request.loadingType=if (loadingXml) 2 else 0
        request.requestCode="audio/list"
        request.refreshRequest=isRefresh
    }
}
