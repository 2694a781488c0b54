/*
 * Builds a request block that loads one audio task's detail, logs the start and then either the
 * serialized response or the failure, and stores a normalized copy in the view model. The
 * requestBody string appears only in log text, and the repository call is keyed by taskId alone.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.google.gson.Gson
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.Summary
import com.wc.bot.lib_base.ext.HttpRequestDsl
import com.wc.bot.lib_base.ext.getCode
import com.wc.bot.lib_base.ext.getMsg
import com.wc.bot.lib_base.ext.logE

internal class AudioDetailRequestInit(
    private val requestBody: String,
    private val taskId: String,
    private val viewModel: AudioViewModel
): Function1<HttpRequestDsl, Unit> {
    override operator fun invoke(request: HttpRequestDsl) {
        request.onRequest = {
            logE("AudioDetail request start, url=audio/details, body=$requestBody", "AudioDetailApi")
            try {
                // Suspends until the repository call completes, and any exception jumps to the
                // catch below before anything is stored.
                val response = UserRepository.getAudioDetail(taskId).await()
                logE("AudioDetail request success, url=audio/details, body=$requestBody, response=${Gson().toJson(response)}", "AudioDetailApi")
                val normalizedResponse = viewModel.normalizeAudioDetail(response)
                // This check only adds a log line, and the normalized value is stored either way.
                if (response.summary !is Summary) {
                    logE("AudioDetail response summary missing, normalized with empty summary, taskId=$taskId", "AudioDetailApi")
                }
                viewModel.audioDetailInfo.value=normalizedResponse
            } catch (e: Throwable) {
                logE(
                    "AudioDetail request failed, url=audio/details, body=$requestBody, code=${e.getCode()}, msg=${e.getMsg()}, throwable=${e.javaClass.simpleName}:${e.message}",
                    "AudioDetailApi"
                )
                // Rethrown after logging so the failure propagates past this block, and
                // audioDetailInfo keeps its previous value.
                throw e
            }
        }
        request.loadingType=1
        request.requestCode="audio/details"
    }
}
