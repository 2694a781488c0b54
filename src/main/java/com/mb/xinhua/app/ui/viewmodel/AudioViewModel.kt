/*
 * Drives the meeting-audio screens: each public method sends one server call through
 * rxHttpRequest, setting a loading style, an optional loading text and a requestCode, or hands
 * that setup to a separate init or onRequest object that receives this view model. The recording
 * flow covers start, pause and end, quota deduction, transcription and AI summary, and other
 * methods handle listing, detail, download, rename, delete and recorder-device binding. The class
 * declares MutableLiveData fields for these results, such as detail, list, quota and device info.
 * normalizeAudioDetail rebuilds a fetched detail so that its string fields are never null.
 * pageIndex holds the list page and is reset to 1 on refresh.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.AudioFileBean
import com.mb.xinhua.app.data.response.BoundDeviceBean
import com.mb.xinhua.app.data.response.CreateMeetBean
import com.mb.xinhua.app.data.response.LimitedMeetBean
import com.mb.xinhua.app.data.response.MeetingInfoVo
import com.mb.xinhua.app.data.response.RechargeVoList
import com.mb.xinhua.app.data.response.Summary
import com.mb.xinhua.app.data.response.SummaryContent
import com.mb.xinhua.app.data.response.TransRecordBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.mb.xinhua.app.ui.viewmodel.pauseEndRecordConsumeAudioQuotaAndStartSummary as pauseEndRecordConsumeAudioQuotaAndStartSummaryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AudioViewModel : BaseViewModel() {

    companion object {
        /**
         * Lives in the companion, so every AudioViewModel instance shares it and it is not tied to
         * any one view model's lifecycle: work launched here keeps running after the view model is
         * cleared. SupervisorJob stops one failed launch from cancelling the others, and
         * Dispatchers.IO keeps the work off the main thread.
         */
        private val summaryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     *  绑定设备信息
     */
    val boundDeviceInfo = MutableLiveData<BoundDeviceBean>()

    /**
     * Fire-and-forget: the fetched summary is discarded and runCatching swallows any failure, so
     * the caller gets no result and no error. getSummary below is the variant that goes through
     * rxHttpRequest with a loading message and a requestCode.
     */
    internal fun startSummary(taskId: String) {
        summaryScope.launch {
            runCatching { UserRepository.getSummary(taskId).await() }
        }
    }

    fun getSummary(taskId: String) {
        rxHttpRequest {
            onRequest = {
                fetchSummaryInfo(
                    taskId
                )
            }
            // In this class every call that sets a loadingMessage uses 1, and the start, pause,
            // quota, quota-info and device-check calls use 0 and set no message.
            loadingType = 1
            loadingMessage = "生成新华妙记中..."
            requestCode = "audio/summary"
        }
    }

    /**
     * deductionAmount is forwarded unchanged, with no range check here.
     */
    fun consumeAudioQuota(taskId: String, deductionAmount: Int) {
        rxHttpRequest {
            onRequest = {
                consumeAudioQuotaRequest(
                    taskId,
                    deductionAmount
                )
            }
            loadingType = 0
            requestCode = "consume/audio"
        }
    }

    /**
     * Pauses and deducts quota in one request, but it uses the same requestCode as pauseRecord, so
     * the two calls cannot be told apart by that code alone.
     */
    fun pauseRecordConsumeAudioQuota(
        taskId: String,
        audioDuration: Int,
        deductionAmount: Int
    ) {
        rxHttpRequest {
            onRequest = {
                pauseRecordAndConsumeAudioQuota(
                    taskId,
                    audioDuration,
                    deductionAmount
                )
            }
            loadingType = 0
            requestCode = "audio/pause/maintain"
        }
    }

    fun pauseEndRecordConsumeAudioQuotaAndStartSummary(
        taskId: String,
        audioDuration: Int,
        deductionAmount: Int,
        shouldGetSummary: Boolean
    ) {
        rxHttpRequest {
            // The request function is imported under an alias because it has the same name and
            // parameter types as this method; the bare name inside the class would resolve to this
            // member and call itself.
            onRequest = {
                pauseEndRecordConsumeAudioQuotaAndStartSummaryRequest(
                    taskId,
                    audioDuration,
                    deductionAmount,
                    shouldGetSummary
                )
            }
            loadingType = 1
            loadingMessage = "结束录音中..."
            // Shares this requestCode with endRecord.
            requestCode = "audio/end/maintain"
        }
    }

    /**
     * Unlike the other recording steps, the configuration comes from an EndRecordConsumeQuotaInit
     * built from the arguments and this view model, passed to the rxHttpRequest overload that
     * takes such an object. Note that its argument order differs from this method's, with
     * deductionAmount first.
     */
    fun endRecordConsumeAudioQuotaAndStartSummary(
        taskId: String,
        audioDuration: Int,
        deductionAmount: Int,
        shouldGetSummary: Boolean
    ) {
        rxHttpRequest(
            EndRecordConsumeQuotaInit(
                deductionAmount,
                this@AudioViewModel,
                taskId,
                audioDuration,
                shouldGetSummary
            )
        )
    }

    /**
     * Both transcription methods show the same loading text but send different requestCodes.
     */
    fun audioTransRecordContinue(taskId: String) {
        rxHttpRequest {
            onRequest = {
                audioTransRecordContinueRequest(
                    taskId,
                )
            }
            loadingType = 1
            loadingMessage = "转写中..."
            requestCode = "audio-trans-record/deduct"
        }
    }

    fun audioTransRecordManual(
        taskId: String,
    ) {
        rxHttpRequest {
            onRequest = {
                audioTransRecordManualRequest(
                    taskId
                )
            }
            loadingType = 1
            loadingMessage = "转写中..."
            requestCode = "audio/transcription/submit"
        }
    }

    /**
     * Ends the recording without any quota or summary step. It uses a blocking loading style but
     * sets no loadingMessage.
     */
    fun endRecord(taskId: String, audioDuration: Int) {
        rxHttpRequest {
            onRequest = {
                endRecordRequest(
                    taskId,
                    audioDuration
                )
            }
            loadingType = 1
            requestCode = "audio/end/maintain"
        }
    }

    fun pauseRecord(taskId: String, audioDuration: Int) {
        rxHttpRequest {
            onRequest = {
                fetchPauseRecordInfo(
                    taskId,
                    audioDuration
                )
            }
            loadingType = 0
            requestCode = "audio/pause/maintain"
        }
    }

    fun startRecord(taskId: String) {
        rxHttpRequest {
            onRequest = {
                fetchStartRecordInfo(
                    taskId
                )
            }
            loadingType = 0
            requestCode = "audio/start/maintain"
        }
    }

    fun limitedMeet() {
        rxHttpRequest {
            onRequest = {
                fetchLimitedMeetInfo(
                )
            }
            loadingType = 1
            requestCode = "audio/limited"
        }
    }

    fun createMeet() {
        rxHttpRequest {
            onRequest = {
                createMeetRequest(
                )
            }
            loadingType = 1
            requestCode = "audio/create/maintain"
        }
    }

    /**
     * The eight options are forwarded in order, together with this view model, to
     * DownloadAudioUrlOnRequest. That object is assigned to onRequest directly instead of being
     * wrapped in a lambda, so it must itself be a value of onRequest's type.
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
    ) {
        rxHttpRequest {
            onRequest =
                DownloadAudioUrlOnRequest(
                    this@AudioViewModel,
                    taskId,
                    isAudio,
                    isContentOutline,
                    isMeetingMinutes,
                    isOriginal,
                    isToDoList,
                    meetingMinutesFormat,
                    originalFormat
                )
            loadingType = 1
            requestCode = "audio/download"
        }
    }

    fun deleteAudio(taskId: String) {
        rxHttpRequest {
            onRequest = {
                deleteAudioRequest(
                    taskId
                )
            }
            loadingType = 1
            loadingMessage = "正在删除..."
            requestCode = "audio/delete"
        }
    }

    fun updateAudioName(newName: String, taskId: String) {
        rxHttpRequest {
            onRequest = {
                updateAudioNameRequest(
                    newName,
                    taskId
                )
            }
            loadingType = 1
            loadingMessage = "正在修改..."
            requestCode = "audio/rename"
        }
    }

    /**
     * 更新会后妙记AI总结
     */
    fun updateAudioSummary(summary: Summary) {
        rxHttpRequest {
            onRequest = {
                updateAudioSummaryRequest(
                    summary
                )
            }
            loadingType = 1
            loadingMessage = "正在保存..."
            requestCode = "audio/update/modify/summary"
        }
    }

    /**
     * 获取会后妙记详情
     */
    fun getAudioDetail(taskId: String) {
        // Gson turns the one-entry map into a JSON object; for example, taskId "42" becomes
        // {"taskId":"42"}. Both this string and the raw taskId go to the init object.
        val jsonParams: String = Gson().toJson(mapOf(Pair("taskId", taskId)))
        rxHttpRequest(
            AudioDetailRequestInit(
                jsonParams,
                taskId,
                this@AudioViewModel
            )
        )
    }

    /**
     * Any field read with `as? String` becomes "" when it is null or not a String, so consumers
     * never see a null there. isDeleted, status and transType are copied as they are. The nested
     * summary and transcript list are rebuilt by the helpers below, and the summary receives this
     * detail's taskId as its fallback.
     */
    internal fun normalizeAudioDetail(detail: AudioFileBean): AudioFileBean {
        return AudioFileBean(
            audioDuration = (detail.audioDuration as? String) ?: "",
            companyId = (detail.companyId as? String) ?: "",
            createTime = (detail.createTime as? String) ?: "",
            meetingJoinUrl = (detail.meetingJoinUrl as? String) ?: "",
            thirdRequestId = (detail.thirdRequestId as? String) ?: "",
            thirdTaskId = (detail.thirdTaskId as? String) ?: "",
            isDeleted = detail.isDeleted,
            name = (detail.name as? String) ?: "",
            objectId = (detail.objectId as? String) ?: "",
            previewContent = (detail.previewContent as? String) ?: "",
            status = detail.status,
            summary = normalizeSummary(detail.summary, detail.taskId),
            transRecordList = normalizeTransRecordList(detail.transRecordList),
            taskId = (detail.taskId as? String) ?: "",
            transType = detail.transType,
            updateTime = (detail.updateTime as? String) ?: "",
            userId = (detail.userId as? String) ?: "",
            words = (detail.words as? String) ?: ""
        )
    }

    /**
     * A null summary still yields a full Summary: every string becomes "" and each list becomes a
     * one-element list holding "", not an empty list. taskId falls back when it is null or empty;
     * for example, a summary taskId of "" with a fallback of "t1" gives "t1".
     */
    private fun normalizeSummary(summary: Summary?, fallbackTaskId: String): Summary {
        return Summary(
            contentOutline = summary?.contentOutline ?: arrayListOf(""),
            createTime = summary?.createTime ?: "",
            scheduleContent = summary?.scheduleContent ?: arrayListOf(""),
            summaryContent = normalizeSummaryContent(summary?.summaryContent),
            summaryId = summary?.summaryId ?: "",
            taskId = summary?.taskId.takeIf { !it.isNullOrEmpty() } ?: fallbackTaskId,
            updateTime = summary?.updateTime ?: ""
        )
    }

    /**
     * A missing meetingTarget becomes a one-element list holding "", matching the list defaults in
     * normalizeSummary.
     */
    private fun normalizeSummaryContent(summaryContent: SummaryContent?): SummaryContent {
        return SummaryContent(
            content = summaryContent?.content ?: "",
            fullAbstract = summaryContent?.fullAbstract ?: "",
            meetingInfoVo = normalizeMeetingInfo(summaryContent?.meetingInfoVo),
            meetingTarget = summaryContent?.meetingTarget ?: arrayListOf("")
        )
    }

    /**
     * Each of the three fields falls back to "", so a null input gives an all-empty MeetingInfoVo.
     */
    private fun normalizeMeetingInfo(meetingInfoVo: MeetingInfoVo?): MeetingInfoVo {
        return MeetingInfoVo(
            name = meetingInfoVo?.name ?: "",
            participant = meetingInfoVo?.participant ?: "",
            time = meetingInfoVo?.time ?: ""
        )
    }

    /**
     * A null list gives an empty ArrayList. Otherwise the count and order are kept, and each
     * record is rebuilt with the same String-or-"" rule. The result is a new list of new records,
     * so later edits do not touch the input.
     */
    private fun normalizeTransRecordList(transRecordList: ArrayList<TransRecordBean>?): ArrayList<TransRecordBean> {
        return ArrayList(
            transRecordList.orEmpty().map { record ->
                TransRecordBean(
                    fragmentContent = (record.fragmentContent as? String) ?: "",
                    fragmentId = (record.fragmentId as? String) ?: "",
                    speaker = (record.speaker as? String) ?: "",
                    start = (record.start as? String) ?: "",
                    taskId = (record.taskId as? String) ?: ""
                )
            }
        )
    }

    /**
     * 会后妙记详情
     */
    val audioDetailInfo = MutableLiveData<AudioFileBean>()

    /**
     * A refresh resets pageIndex to 1 before the request is built, so the init object sees page 1.
     * Without a refresh, pageIndex is left as it is. loadingXml defaults to false and is passed
     * through unchanged.
     */
    fun getAudioList(
        isRefresh: Boolean,
        loadingXml: Boolean = false
    ) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(
            AudioListRequestInit(
                loadingXml,
                isRefresh,
                this@AudioViewModel
            )
        )
    }

    /**
     * 会后妙记列表
     */
    val audioFileList = MutableLiveData<ApiPagerResponse<AudioFileBean>>()

    /**
     * 获取会后妙记配额
     */
    fun getAudioQuota() {
        rxHttpRequest {
            // Like the download call, onRequest takes an object built with this view model instead
            // of an inline lambda.
            onRequest =
                AudioQuotaOnRequest(
                    this@AudioViewModel
                )
            loadingType = 0
            requestCode = "user/quota/realtime/quota"
        }
    }

    /**
     * 配额信息
     */
    val audioQuotaInfo = MutableLiveData<RechargeVoList>()

    /**
     * 检查是否绑定录音笔设备
     */
    fun checkBoundDevice() {
        rxHttpRequest {
            onRequest = {
                checkBoundDeviceRequest(
                )
            }
            loadingType = 0
            requestCode = "miaoJiCard/bind/info"
        }
    }

    //绑定录音笔设备
    fun bindRecorderDevice(mac: String) {
        rxHttpRequest {
            // Inside this lambda, `this` is the request-builder receiver, the same object whose
            // onRequest, loadingType and requestCode the other methods set. Its whole setup is
            // therefore done by configureBindRecorderDevice instead of inline.
            configureBindRecorderDevice(
                mac,
                this
            )
        }
    }

    /**
     * 解绑录音笔
     */
    fun unbindRecorderDevice() {
        rxHttpRequest {
            onRequest = {
                unbindRecorderDeviceRequest(
                )
            }
            loadingType = 1
            loadingMessage = "解绑中..."
            requestCode = "miaoJiCard/unbind"
        }
    }

    /**
     * 绑定设备信息
     */
    val bindDeviceInfo = MutableLiveData<String>()

    /**
     * 解绑设备信息
     */
    val unbindDeviceInfo = MutableLiveData<Any>()

    fun updateDeviceName(macAddress: String, deviceName: String) {
        rxHttpRequest {
            onRequest = {
                updateDeviceNameRequest(
                    macAddress,
                    deviceName
                )
            }
            loadingType = 1
            loadingMessage = "正在修改..."
            requestCode = "miaoJiCard/deviceName/update"
        }
    }

    /**
     * Both modes default to null and are forwarded as they are, so a caller can pass just one of
     * them.
     */
    fun updateDeviceMode(
        macAddress: String,
        aiTransMode: Int? = null,
        aiGenMode: Int? = null
    ) {
        rxHttpRequest {
            onRequest = {
                updateDeviceModeRequest(
                    macAddress,
                    aiTransMode,
                    aiGenMode
                )
            }
            loadingType = 1
            loadingMessage = "正在保存..."
            requestCode = "miaoJiCard/mode/update"
        }
    }

    /**
     * 更新设备名称信息
     */
    val updateDeviceNameInfo = MutableLiveData<Any>()

    /**
     * 更新设备模式信息
     */
    val updateDeviceModeInfo = MutableLiveData<Any>()

    /**
     * 修改会后AI总结
     */
    val updateSummaryInfo = MutableLiveData<Any>()

    /**
     * 修改会后妙记名称
     */
    val updateNameInfo = MutableLiveData<Any>()

    /**
     * 删除会后妙记
     */
    val deleteAudioInfo = MutableLiveData<Any>()

    /**
     * 创建会议
     */
    val createMeetInfo = MutableLiveData<CreateMeetBean>()

    /**
     * 会议限制
     */
    val limitedMeetInfo = MutableLiveData<LimitedMeetBean>()


    /**
     * 开始录音
     */
    val startRecordInfo = MutableLiveData<Any>()

    /**
     * 暂停录音
     */
    val pauseRecordInfo = MutableLiveData<Any>()

    /**
     * 结束录音
     */
    val endRecordInfo = MutableLiveData<String>()

    /**
     * 指定时间配额扣减
     */
    val reduceAudioQuotaInfo = MutableLiveData<Int>()

    /**
     * 转写返回结果
     */
    val audioTransRecordDeductInfo = MutableLiveData<Any>()

    /**
     * AI总结结果返回
     */
    val summaryInfo = MutableLiveData<Summary>()

    /**
     * 结束录音流程
     */
    val endRecordFlowInfo = MutableLiveData<Any>()

    /**
     * 下载文件地址
     */
    val downloadUrlInfo = MutableLiveData<ArrayList<String>>()

    private var sentenceBegin = false

    private val _transcriptions = MutableLiveData<List<String>>()
    /**
     * Exposes the mutable holder as a read-only LiveData, so observers can read transcriptions but
     * cannot post to them.
     */
    val transcriptions: LiveData<List<String>> = _transcriptions

    //文字缓存集合
    private val currentList = mutableListOf<String>()

    fun handleWebSocketMessage(message: String) {
    }

    private fun updateList() {
        // 推送列表副本
        _transcriptions.postValue(currentList.toList())
    }

    /**
     * Internal so that request init objects in this module can read it. It starts at 1 and is set
     * back to 1 by getAudioList whenever isRefresh is true.
     */
    internal var pageIndex = 1
}
