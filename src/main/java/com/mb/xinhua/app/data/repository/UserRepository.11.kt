package com.mb.xinhua.app.data.repository

import com.google.gson.Gson
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.AudioFileBean
import com.mb.xinhua.app.data.response.BoundDeviceBean
import com.mb.xinhua.app.data.response.CreateMeetBean
import com.mb.xinhua.app.data.response.LimitedMeetBean
import com.mb.xinhua.app.data.response.RecentlyLearnBean
import com.mb.xinhua.app.data.response.RechargeVoList
import com.mb.xinhua.app.data.response.Summary
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * typeOf<T>().javaType is experimental stdlib API, so this opt-in is needed for every parser built
 * below. Each parser keeps the full generic type, e.g. ApiPagerResponse<RecentlyLearnBean>, which
 * a plain class token would lose.
 */
@OptIn(ExperimentalStdlibApi::class)
class UserRepository {
    fun addFinishContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addFinishContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    fun addShareContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addShareContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * The method name says "apply" but the endpoint path says "Use". Both refer to the same call,
     * and the path is what the server sees.
     */
    fun addApplyContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addUseContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * Page size is fixed at 10 here, unlike getAudioList, which lets the caller choose it.
     */
    fun getRecentLearn(businessType: Int, pageNo:Int): Await<ApiPagerResponse<RecentlyLearnBean>> {
        return RxHttp.postJson("smartWriting/learning/recent/search")
            .run {
                // Only a positive businessType is sent. With 0 or a negative value the key is left
                // out of the body entirely. It is not sent as zero.
                if (businessType > 0) add("businessType", businessType)
                this
            }
            .add("pageNo", pageNo)
            .add("pageSize", 10)
            .toAwait(
                BaseRxHttp.wrapResponseParser<ApiPagerResponse<RecentlyLearnBean>>(
                    typeOf<ApiPagerResponse<RecentlyLearnBean>>().javaType
                )
            )
    }
    fun clearRecentLearn(businessType: Int): Await<Any> {
        return RxHttp.postJson("smartWriting/learning/recent/clean")
            .run {
                if (businessType > 0) add("businessType", businessType) else add("", "")
                this
            }
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun getBoundDevice(): Await<BoundDeviceBean> {
        // This one uses GET with no parameters, while the bind and update calls POST JSON.
        return RxHttp.get("miaoJiCard/bind/info")
            .toAwait(BaseRxHttp.wrapResponseParser<BoundDeviceBean>(typeOf<BoundDeviceBean>().javaType))
    }

    fun bindRecorderDevice(mac: String): Await<Any> {
        return RxHttp.postJson("miaoJiCard/bind")
            .add("macAddress", mac)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun updateDeviceName(macAddress: String, deviceName: String): Await<Any> {
        return RxHttp.postJson("miaoJiCard/deviceName/update")
            .add("macAddress", macAddress)
            .add("deviceName", deviceName)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Both modes are optional so one can change without the other. A null mode is left out of the
     * body. With both null only macAddress is sent.
     */
    fun updateDeviceMode(macAddress: String, aiTransMode: Int? = null, aiGenMode: Int? = null): Await<Any> {
        return RxHttp.postJson("miaoJiCard/mode/update")
            .add("macAddress", macAddress)
            .apply {
                // run is not used here because apply already returns the builder, so the add
                // results can be dropped.
                if (aiTransMode != null) add("aiTransMode", aiTransMode)
                if (aiGenMode != null) add("aiGenMode", aiGenMode)
            }
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun unbindRecorderDevice(): Await<Any> {
        return RxHttp.get("miaoJiCard/unbind")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Defaults fetch the first page of 10. Note that pageSize is added before pageNo here, which
     * only changes key order in the JSON.
     */
    fun getAudioList(pageNo: Int = 1, pageSize: Int = 10): Await<ApiPagerResponse<AudioFileBean>> {
        return RxHttp.postJson("audio/list")
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .toAwait(
                BaseRxHttp.wrapResponseParser<ApiPagerResponse<AudioFileBean>>(
                    typeOf<ApiPagerResponse<AudioFileBean>>().javaType
                )
            )
    }

    fun getAudioQuota(): Await<RechargeVoList> {
        return RxHttp.postJson("user/quota/realtime/quota")
            .toAwait(BaseRxHttp.wrapResponseParser<RechargeVoList>(typeOf<RechargeVoList>().javaType))
    }

    fun getAudioDetail(taskId: String): Await<AudioFileBean> {
        return RxHttp.postJson("audio/details")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<AudioFileBean>(typeOf<AudioFileBean>().javaType))
    }

    fun updateAudioSummary(summary: Summary): Await<Any> {
        // Every field that Gson serializes from summary becomes a top-level key of the JSON body.
        // Renaming a field in Summary renames the key the server receives. Gson leaves out null
        // fields by default, so unset parts of the summary are not sent at all.
        return RxHttp.postJson("audio/update/modify/summary")
            .addAll(Gson().toJson(summary))
            .toAwait<Any>(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun updateAudioName(newName: String, taskId: String): Await<Any> {
        return RxHttp.postJson("audio/rename")
            .add("newName", newName)
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun deleteAudio(taskId: String): Await<Any> {
        return RxHttp.postJson("audio/delete")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Every flag and both format strings are always sent, including false values. The result is a
     * list of strings, one per returned entry.
     */
    fun getDownloadAudioUrl(
        taskId: String,
        isAudio: Boolean,
        isContentOutline: Boolean,
        isMeetingMinutes: Boolean,
        isOriginal: Boolean,
        isToDoList: Boolean,
        meetingMinutesFormat: String,
        originalFormat: String
    ): Await<ArrayList<String>> {
        // The body key order follows the parameter order, but JSON keys are matched by name, so
        // reordering the add calls does not change meaning.
        return RxHttp.postJson("audio/download")
            .add("taskId", taskId)
            .add("isAudio", isAudio)
            .add("isContentOutline", isContentOutline)
            .add("isMeetingMinutes", isMeetingMinutes)
            .add("isOriginal", isOriginal)
            .add("isToDoList", isToDoList)
            .add("meetingMinutesFormat", meetingMinutesFormat)
            .add("originalFormat", originalFormat)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<String>>(typeOf<ArrayList<String>>().javaType))
    }

    fun createRoom(): Await<CreateMeetBean> {
        return RxHttp.postJson("audio/create/maintain")
            .toAwait(BaseRxHttp.wrapResponseParser<CreateMeetBean>(typeOf<CreateMeetBean>().javaType))
    }
    fun confirmRoom(): Await<LimitedMeetBean> {
        return RxHttp.postJson("audio/limited")
            .toAwait(BaseRxHttp.wrapResponseParser<LimitedMeetBean>(typeOf<LimitedMeetBean>().javaType))
    }
    fun startRecord(taskId: String): Await<Any> {
        return RxHttp.postJson("audio/start/maintain")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * audioDuration is sent as an Int, in whatever unit the caller tracks. endRecord sends the
     * same field.
     */
    fun pauseRecord(taskId: String, audioDuration: Int): Await<Any> {
        return RxHttp.postJson("audio/pause/maintain")
            .add("audioDuration", audioDuration)
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Unlike pauseRecord, this one returns the response data as a String.
     */
    fun endRecord(taskId: String, audioDuration: Int): Await<String> {
        return RxHttp.postJson("audio/end/maintain")
            .add("taskId", taskId)
            .add("audioDuration", audioDuration)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * 扣减会员时长
     */
    fun consumeAudioQuota(taskId: String, deductionAmount: Int): Await<Int> {
        // The returned Int is the parsed response data, not deductionAmount echoed back.
        return RxHttp.postJson("consume/audio")
            .add("taskId", taskId)
            .add("deductionAmount", deductionAmount)
            .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))
    }

    /**
     * 继续转写
     */
    fun audioTransRecordContinue(taskId: String): Await<Any> {
        return RxHttp.postJson("audio-trans-record/deduct")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 提交转写请求
     */
    fun audioTransRecordManual(taskId: String): Await<Any> {
        return RxHttp.postJson("audio/transcription/submit")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取摘要
     */
    fun getSummary(taskId: String): Await<Summary> {
        return RxHttp.postJson("audio/summary")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Summary>(typeOf<Summary>().javaType))
    }



}
