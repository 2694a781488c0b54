/*
 * Sends a question to the answer endpoint in two ways. answer enqueues a raw OkHttp call, accepts
 * only a successful response whose type is a UTF-8 event stream, and logs the body as its bytes
 * arrive. answer2 sends the same request inside viewModelScope and awaits an untyped result.
 */
package com.mb.xinhua.app.ui.activity.test

import androidx.lifecycle.viewModelScope
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.logE
import java.io.IOException
import kotlinx.coroutines.async
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class TestSseViewModel : BaseViewModel() {

    fun answer() {
        RxHttp.postJson("aiQuestionAnswer/answer")
            .add("content", "小学生")
            .newCall()
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logE("连接失败: ${e.message}")
                }

                // Runs on an OkHttp worker thread, not the main thread.
                override fun onResponse(call: Call, response: Response) {
                    logE("onResponse")
                    if (!response.isSuccessful) {
                        logE("响应失败: ${response.code}")
                        response.close()
                        return
                    }


                    val contentType = response.header("Content-Type")
                    // The header must match this string, ignoring case and spaces before
                    // charset.
                    if (!contentType?.replace(" ", "").equals("text/event-stream;charset=utf-8", ignoreCase = true)) {
                        // Also reached when the header is missing, because the null-safe chain
                        // yields null and the nullable equals then returns false;
                        // "text/event-stream" with no charset lands here too.
                        logE("Invalid content-type: $contentType")
                        response.close()
                        return
                    }

                    response.body?.use { responseBody ->
                        val source = responseBody.source()
                        val buffer = okio.Buffer()

                        while (!source.exhausted()) {
                            // Blocks until some bytes arrive. readUtf8 then drains the buffer, so
                            // each log holds one read's bytes rather than one whole event.
                            source.read(buffer, Long.MAX_VALUE)
                            logE("事件接收: ${buffer.readUtf8()}")
                        }
                    }
                }
            })
    }
    fun answer2() {
        // The Deferred is not kept, and the request is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.async {
            RxHttp.postJson("aiQuestionAnswer/answer")
                .add("content", "小学生")
                .toAwait<Any>().await()

        }

    }
}
