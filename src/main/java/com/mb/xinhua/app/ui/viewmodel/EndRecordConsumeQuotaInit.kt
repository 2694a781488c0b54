/*
 * Runs the end-of-recording sequence as one request: it optionally deducts quota, ends the record
 * with its duration, optionally starts a summary, and then signals completion. Each step runs only
 * if the ones before it returned without throwing.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

internal class EndRecordConsumeQuotaInit(
    private val deductionAmount: Int,
    private val viewModel: AudioViewModel,
    private val taskId: String,
    private val audioDuration: Int,
    private val shouldGetSummary: Boolean
) : Function1<HttpRequestDsl, Unit> {
    override operator fun invoke(request: HttpRequestDsl) {
        request.onRequest = {
            if (deductionAmount > 0) {
                viewModel.reduceAudioQuotaInfo.value = UserRepository.consumeAudioQuota(taskId,deductionAmount).await()
            }
            viewModel.endRecordInfo.value = UserRepository.endRecord(taskId,audioDuration).await()
            if (shouldGetSummary){
                viewModel.startSummary(taskId)
            }
            viewModel.endRecordFlowInfo.value=Any()
        }
        request.loadingType=1
        request.loadingMessage="结束录音中..."
        request.requestCode="audio/end/maintain"

    }
}
