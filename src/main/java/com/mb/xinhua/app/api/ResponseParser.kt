/*
 * Converts each OkHttp response into the data field of an ApiResponse envelope. It throws
 * ParseException for a non-200 code, or for an empty page flagged isRefresh. Before converting, it
 * rereads the outgoing JSON request body, where a top-level size of 6 switches off the empty-page
 * check. Once the code is 200, it shows a task toast on the UI thread if the envelope carries
 * taskPopup JSON, and a type-1 toast for reward-claim URLs.
 */
package com.mb.xinhua.app.api

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.TaskPopupBean
import com.mb.xinhua.app.widget.ToastManager
import com.wc.bot.lib_base.ext.logE
import java.io.IOException
import java.lang.reflect.Type
import okio.Buffer
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import okhttp3.Response

/**
 * 功能：服务器返回数据的解析器
 * 过程：对请求成功返回的数据进行解析 ApiResponse<T> 格式，方便统一处理
 * 说明：泛型T 为数据真实类型
 */
open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        val type = response.request.body?.contentType()
        // 请求体中 size 为 6 时不做空页校验
        var isCheck = true
        // Only a body with subtype json is read. For example, {"page":1,"size":6} disables the
        // check, while size 10 or no size keeps it.
        if (type != null && type.subtype == "json") {
            try {
                val buffer = Buffer()
                response.request.body?.writeTo(buffer)
                val request = buffer.readUtf8()
                val gson = Gson()
                val jsonElement: JsonElement = JsonParser.parseString(request)
                if (jsonElement.isJsonObject) {
                    val jsonObject = gson.fromJson(request, JsonObject::class.java)
                    jsonObject.entrySet().forEach {
                        if (it.key == "size") {
                            if (it.value.asInt == 6) {
                                isCheck = false
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // 请求体读取失败时保持校验
            }
        }
        // types comes from the TypeParser constructor, and types[0] is the T that data is
        // converted into.
        val apiResponse: ApiResponse<*> = response.convertTo(ApiResponse::class, *types)
        var returnData = apiResponse.data
        // 特殊处理，后端有时会不返回数据，只是会有一个code和message
        // 如果数据类型是String，直接给它个空字符串
        if (returnData == null && types[0] == String::class.java) {
            returnData = "" as Any
        }
        // 如果数据类型是Any，直接给它个空字符串
        if (returnData == null && types[0] == Any::class.java) {
            returnData = "" as Any
        }
        val apiPagerResponse = returnData as? ApiPagerResponse<*>
        // This check runs before the code check, so an empty refresh page is reported as code
        // 99999 with the server's message even when the code is 200.
        if (apiPagerResponse != null && apiPagerResponse.isRefresh && apiPagerResponse.isEmpty && isCheck) {
            throw ParseException("99999", apiResponse.message, response)
        }
        if (apiResponse.code != NetUrl.SUCCESS_CODE) {
            throw ParseException(apiResponse.code.toString(), apiResponse.message, response)
        }
        try {
            // A taskPopup that fails to parse is only logged, so it never fails the request.
            if (apiResponse.taskPopup.isNullOrEmpty().not()) {
                val gson: Gson = Gson()
                val bean = gson.fromJson(apiResponse.taskPopup, TaskPopupBean::class.java)
                ThreadUtils.runOnUiThread {
                    ToastManager.showTaskToast(bean)
                }
            }
        } catch (e: Exception) {
            logE(e.message)
        }
        // The URL is matched by substring. GET_TASK_REWARD's path matches, but
        // task/autoReceiveReward does not, because contains is case-sensitive.
        if (response.request.url.toString().contains("task/receiveReward")) {
            ThreadUtils.runOnUiThread {
                ToastManager.showTaskToast(null, 1)
            }
        }
        return returnData as T
    }


}
