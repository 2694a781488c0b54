/*
 * Wraps several repository requests that publish their results into LiveData, and streams an AI
 * answer from a server-sent-event style HTTP response that it parses by hand. The simple loaders
 * launch rxHttpRequest with a request code and loading type, then assign the awaited result to
 * their LiveData, replacing the previous value. wisdomAnswerFlow enqueues an OkHttp call built by
 * RxHttp and reads the body line by line on OkHttp's background thread. It groups "data:" lines
 * into events and posts beans to flowData that carry the text accumulated so far, ending with one
 * bean whose is_end flag is set; failures are posted to loadingChange.showError. testFlow opens
 * the same endpoint through MEventSources with a listener that only logs.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.mb.xinhua.app.api.HeadInterceptor
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.AnswerHistoryBean
import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.sse.MEventSourceListener
import com.mb.xinhua.app.sse.MEventSources
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.wc.bot.lib_base.net.LoadStatusEntity

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.sse.EventSource

import rxhttp.wrapper.param.RxHttp

class WisdomViewModel : BaseViewModel() {

    val aiQuestionData  = MutableLiveData<List<String>>()

    /**
     * Loads the quick-question list. It uses loadingType 0 like the other loaders here; only
     * updateOnline passes 1.
     */
    fun aiQuestion(){
        rxHttpRequest ({
            onRequest = {
                aiQuestionData.value = UserRepository.aiQuestionAnswer().await()
            }
            loadingType = 0
            requestCode = "aiQuestionAnswer/quick/content"
        })
    }

    val wisdomAnswerHistoryData  = MutableLiveData<List<AnswerHistoryBean>>()

    /**
     * Loads the answer history for one session and overwrites wisdomAnswerHistoryData, so each
     * call replaces the list rather than appending to it.
     */
    fun wisdomAnswerHistory(sessionId:String){
        rxHttpRequest ({
            onRequest = {
                wisdomAnswerHistoryData.value = UserRepository.wisdomAnswerHistory(sessionId).await()
            }
            loadingType = 0
            requestCode = "/userBrowseRecord/qaPage"
        })
    }

    val talkHistoryData  = MutableLiveData<List<TalkHistoryBean>>()

    /**
     * Loads the conversation list for the given mode into talkHistoryData, replacing the previous
     * list.
     */
    fun talkHistory(mode:Int){
        rxHttpRequest ({
            onRequest = {
                talkHistoryData.value = UserRepository.talkHistory(mode).await()
            }
            loadingType = 0
            requestCode = "/userBrowseRecord/sessionPage"
        })
    }

    /**
     * Each call keeps its own accumulators in these locals, which the callback closures capture,
     * so two overlapping calls do not mix their text but both post to the same flowData.
     */
    fun wisdomAnswerFlow(content:String,mode:Int = 0,sessionId:String = ""){
        var lastBean: WisdowAnswerBean? = null
        var index = 0
        var result = ""
        var reasoningContents = ""
        var id:String? = ""
        // Starts as a placeholder so that setEend has a bean to post even when "[DONE]" arrives
        // before any chunk has parsed.
        var myBean: WisdowAnswerBean = WisdowAnswerBean(0,false,"","")
        // Guards setEend so the final bean is posted at most once, whether the end is signalled by
        // "[DONE]" or by the stream closing.
        var end = false

        // 只发送一次结束标记
        fun setEend(){
            if (end){
                return
            }
            end = true
            myBean.is_end = true
            myBean.result = result
            myBean.reasoningContents = reasoningContents
            myBean.keyWord = content
            flowData.postValue(myBean)
        }

        // The tag differs from the URL path and is the same tag used in the error entities below.
        // sessionId is sent only when non-empty, so a first question goes out without one.
        val rxHttpRequest = RxHttp.postJson("aiQuestionAnswer/volcano/answer")
                .add("content", content)
                .add("mode", mode)
                .tag("aiQuestionAnswer/sync/answer")
                .apply{
                    if (sessionId.length > 0)
                        add("sessionId",sessionId)
                }
        // OkHttp runs these callbacks on a background thread, which is why every LiveData update
        // in them goes through postValue.
        rxHttpRequest
            .newCall()
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // 网络请求失败处理
                    logE("连接失败: ${e.message}")
                    // A cancelled call is reported with code -1 and any other I/O failure with
                    // 1001, so observers can tell a cancel apart from a network error.
                    loadingChange.showError.postValue(LoadStatusEntity("aiQuestionAnswer/sync/answer",e,if (call.isCanceled()) -1 else 1001,"连接失败"))
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        // 处理失败响应
                        logE("响应失败: ${response.code}")
                        // A non-2xx status is reported with an empty tag and the HTTP status as
                        // its code; the body is not read.
                        loadingChange.showError.postValue(LoadStatusEntity("",Throwable(),response.code,"响应失败"))
                        return
                    }
                    // The header must equal this exact string. Any other value sends the body down
                    // the JSON path, where the server's ApiResponse code and message become the
                    // reported error.
                    if (response.header("Content-Type") != "text/event-stream;charset=utf-8"){
                        response.body?.use { responseBody ->
                            val response = responseBody.string()
                            try {
                                val apiResponse = Gson().fromJson( response, ApiResponse::class.java)
                                loadingChange.showError.postValue(LoadStatusEntity("",Throwable(),apiResponse.code,apiResponse.message))
                            } catch (e: Exception) {
                                // A non-stream body that is not valid ApiResponse JSON is reported
                                // with code 1001.
                                loadingChange.showError.postValue(LoadStatusEntity("",Throwable(),1001,"数据解析失败"))
                            }
                        }
                        return
                    }
                    // Catches IOException thrown while reading the stream mid-way, such as a
                    // dropped connection, and reports it with the same codes as onFailure.
                    try {
                    response.body?.use { body ->
                        val source = body.source()
                        val buffer = StringBuilder() // 用于累积一个完整的事件

                        // A line such as "data: {...}" is buffered and the following blank line
                        // flushes the event. Lines that are neither blank nor "data:", such as
                        // "event:" or ":" comments, are ignored.
                        while (!source.exhausted()) {
                            val line = source.readUtf8Line() ?: break

                            when {
                                // 当遇到一个空行时，意味着一个事件结束
                                line.isBlank() -> {
                                    if (buffer.isNotBlank()) {

                                        val jsonData = buffer.toString().trim()
                                        buffer.clear() // 清空 buffer 以准备下一个事件
                                        logE(jsonData)

                                        // "[DONE]" ends the answer. Reading continues afterwards,
                                        // and setEend ignores any later repeat.
                                        if (jsonData == "[DONE]") {
                                            setEend()
                                        }else{
                                            // Events not wrapped in braces are logged and skipped;
                                            // continue moves on to the next line.
                                            if (!jsonData.startsWith("{") || !jsonData.endsWith("}")){
                                                logE(jsonData,"Exception")
                                                logE("数据解析异常","Exception")
                                                continue
                                            }
                                            try {
                                                // Example: chunks with results " Hel" and "lo" give
                                                // result "Hel" then "Hello" with sentence_id 0 then
                                                // 1. The leading-whitespace strip only changes
                                                // anything while the accumulated text is still blank
                                                // at its start.
                                                myBean = Gson().fromJson(jsonData, WisdowAnswerBean::class.java)
                                                id = myBean.id
                                                if (myBean.result != null) {
                                                    result += myBean.result
                                                    // 去掉开头的空白
                                                    result = result.replaceFirst(Regex("^\\s+"), "")
                                                }
                                                if (myBean.reasoningContents != null){
                                                    reasoningContents  += myBean.reasoningContents
                                                }
                                                myBean.result = result
                                                myBean.reasoningContents = reasoningContents
                                                myBean.sentence_id = index
                                                myBean.keyWord = content
                                                lastBean = myBean
                                                index++
                                                myBean.let { flowData.postValue(it) }
                                            }catch (e:Exception){
                                                logE(jsonData,"数据解析异常")
                                            }
                                        }
                                    }
                                }
                                // 处理事件中的 "data:" 字段
                                line.startsWith("data:") -> {
                                    // Several data lines in one event are joined with a newline
                                    // before parsing, as the event-stream format specifies.
                                    if (buffer.isNotEmpty()) buffer.append("\n")
                                    buffer.append(line.removePrefix("data:").trim())
                                }
                            }
                        }
                        // Handles a last event that is not followed by a blank line. Unlike the
                        // loop, it neither posts nor advances index, so its merged text reaches
                        // observers only through the setEend below.
                        if (buffer.isNotBlank()) {
                            // 流结束时处理最后一个未以空行结尾的事件
                            val jsonData = buffer.toString().trim()
                            if (jsonData == "[DONE]") {
                                setEend()
                            }else{
                                if (jsonData.startsWith("{") && jsonData.endsWith("}")) {
                                    try {
                                        myBean = Gson().fromJson(jsonData, WisdowAnswerBean::class.java)
                                        if (myBean.result != null) {
                                            result += myBean.result
                                            // 去掉开头的空白
                                            result = result.replaceFirst(Regex("^\\s+"), "")
                                        }
                                        if (myBean.reasoningContents != null){
                                            reasoningContents  += myBean.reasoningContents
                                        }
                                        myBean.result = result
                                        myBean.reasoningContents = reasoningContents
                                        myBean.sentence_id = index
                                        myBean.keyWord = content
                                        lastBean = myBean
                                    }catch (e:Exception){
                                        logE(jsonData,"数据解析异常")
                                    }
                                }
                            }
                        }
                        // If the stream closes without "[DONE]" but at least one chunk parsed, the
                        // end marker is still sent. If nothing parsed, nothing is posted.
                        if (!end && lastBean != null){
                            setEend()
                        }
                    }
                    } catch (e: IOException) {
                        logE("连接失败: ${e.message}")
                        // Same codes as onFailure: -1 when the call was cancelled, otherwise 1001.
                        loadingChange.showError.postValue(LoadStatusEntity("aiQuestionAnswer/sync/answer",e,if (call.isCanceled()) -1 else 1001,"连接失败"))
                    }
                }
            })
    }


    /**
     * Receives one bean per parsed stream event, each holding the text accumulated so far. The
     * bean with is_end true carries the final totals.
     */
    val flowData  = MutableLiveData<WisdowAnswerBean>()

    /**
     * Opens the same answer endpoint through MEventSources with a listener that only logs; nothing
     * is posted to LiveData.
     */
    fun testFlow(content:String,mode:Int = 0,sessionId:String = ""){
        val listener = object :MEventSourceListener(){
            override fun onOpen(eventSource: EventSource, response: Response) {
                if (!response.isSuccessful) {
                    // 处理失败响应
                    logE(response.code.toString())
                    return
                }
                logE(response.header("Content-Type"),"head数据")
                logE("onOpen","eventSourceListener:onOpen")
            }

            // Counts events for this listener. Events one to five raise it from 0 to 5, and the
            // sixth event is logged and then cancels the source.
            var index = 0

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                logE(data,"eventSourceListener:onEvent")
                //终止链接
                if (index == 5){
                    eventSource?.cancel()
                    return
                }
                index++
            }

            override fun onClosed(eventSource: EventSource, data: String) {
                logE("onClosed: $data","eventSourceListener:onClosed")
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                t?.printStackTrace()
                logE("onFailure${t}","eventSourceListener:onFailure")
            }
        }
        // A new client is built on every call. A read timeout of 0 disables the read timeout, so a
        // long pause in the stream does not abort it, and HeadInterceptor is added to this
        // client's requests.
        val client = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)          // 不设超时（阻塞模式，直到读够数据或结束）
            .addInterceptor(HeadInterceptor())
            .build()

        val rxHttpRequest = RxHttp.postJson("aiQuestionAnswer/volcano/answer")
            .add("content", content)
            .add("mode", mode)
            .apply{
                if (sessionId.length > 0)
                    add("sessionId",sessionId)
            }
            .tag("aiQuestionAnswer/sync/answer")
            .buildRequest()
        // Creates the factory on this client and starts the stream with the listener above.
        MEventSources.createFactory(client).newEventSource(rxHttpRequest,listener)
    }

    val homeRecommendData  = MutableLiveData<List<WisdomRecommendBean>>()

    /**
     * Loads the home recommendation list into homeRecommendData.
     */
    fun homeRecommend(){
        rxHttpRequest ({
            onRequest = {
                homeRecommendData.value = UserRepository.homeRecommend().await()
            }
            loadingType = 0
            requestCode = "mobile/config/home/list"
        })
    }

    val updateOnlineData  = MutableLiveData<UpdateOnlineBean>()

    /**
     * Sends content, name and an optional id and stores the returned bean. id defaults to an empty
     * string but may also be passed as null, and loadingType 1 sets this request apart from the
     * loaders above.
     */
    fun updateOnline(content: String,name: String,id:String? = ""){
        rxHttpRequest ({
            onRequest = {
                updateOnlineData.value = UserRepository.updateOnline(content,name,id).await()
            }
            loadingType = 1
            requestCode = "document-info/update/line"
        })
    }
}
