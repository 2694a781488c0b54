/*
 * Backs a step-by-step writing screen by running its network requests and publishing each result
 * into a LiveData field that the UI observes. Most methods pass a block to rxHttpRequest that
 * awaits a UserRepository call and assigns the result, together with a loadingType and
 * requestCode. generateText works differently: it sends its JSON body through RxHttp, enqueues the
 * OkHttp call and reads the streamed reply. It decodes only complete UTF-8 characters with
 * completeUtf8Size and posts each chunk to flowData through mainHandler. Failures from that stream
 * go to loadingChange.showError.
 */
package com.mb.xinhua.app.ui.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.GenerateAbstractBean
import com.mb.xinhua.app.data.response.GenerateOutlinesBean
import com.mb.xinhua.app.data.response.ManuscriptCategoryBean
import com.mb.xinhua.app.data.response.ManuscriptDetailBean
import com.mb.xinhua.app.data.response.OutlinesBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.SaveTaskBean
import com.mb.xinhua.app.data.response.SupplyInfo
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import com.mb.xinhua.app.data.response.UserQuotaByUserIdBean
import com.mb.xinhua.app.data.response.V2CheckBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.getCode
import com.wc.bot.lib_base.ext.getMsg
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.wc.bot.lib_base.net.LoadStatusEntity
import java.io.IOException
import kotlin.io.use
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import rxhttp.wrapper.param.RxHttp

/**
 * Observers of these fields receive whatever value a method assigned last. Paired fields such as
 * the abstract and outline ones keep a first generation apart from a later single re-edit.
 */
class StepWritingViewModel: BaseViewModel() {
 val manuscriptCategoryData = MutableLiveData<ManuscriptCategoryBean>() // 作品类型
 val manuscriptDetailData = MutableLiveData<ManuscriptDetailBean>() // 作品详情
 val generateKeywordsData =MutableLiveData<ArrayList<String>>()// 生成关键字
 /**
  * Set by generateInfo as a two-element list holding the position as text, then the generated
  * text. For example, position 2 gives ["2", text].
  */
 val generateInfoData =MutableLiveData<List<String>>()// 生成不同维度
 val generateAbstractData =MutableLiveData<GenerateAbstractBean>()// 生成摘要
 val generateAbstractAnewData =MutableLiveData<GenerateAbstractBean>()// 单独修改生成摘要
 val generateOutlinesData =MutableLiveData<GenerateOutlinesBean>()//生成提纲
 val generateOutlinesAnewData =MutableLiveData<GenerateOutlinesBean>()//单独修改生成提纲

 val v2CheckData =MutableLiveData<V2CheckBean>()//点击下一步判断有没有审核
 val generateTextData =MutableLiveData<Any>() //流式生成文本
 val updateOnlineData =MutableLiveData<UpdateOnlineBean>() //修改文本
 /**
  * Receives one value for each decoded chunk of the generateText stream; a chunk is whatever bytes
  * arrived in one read, not a parsed message.
  */
 val flowData =MutableLiveData<String>() //流式数据
 val saveTasData =MutableLiveData<SaveTaskBean>() //保存任务

 val userQuotaByUserIdInfo =MutableLiveData<UserQuotaByUserIdBean>()//接口额度
 val PopupConfigInfo =MutableLiveData<ArrayList<PopConfigBean>>()//加载提示弹窗



    /**
     * 加载提示弹窗配置
     */
    fun getConfigDialogInfo(applicationScene: String) {
        rxHttpRequest {
            onRequest = {
                PopupConfigInfo.value = UserRepository.getPopupConfig(applicationScene)
                    .await()
            }
            loadingType = 0
            requestCode = "popups/list"
        }

    }


    /**
     * 接口额度
     */
    fun userQuotaByUserId() {
        rxHttpRequest {
            onRequest = {
                userQuotaByUserIdInfo.value = UserRepository.userQuotaByUserId()
                    .await()
            }
            loadingType = 3
            requestCode = "user/quota/balance"
        }

    }
    /**
     * 作品类型
     */
    fun manuscriptCategory() {
        rxHttpRequest {
            onRequest = {
                manuscriptCategoryData.value = UserRepository.manuscriptCategory()
                    .await()
            }
            loadingType = 3
            requestCode = "ai-writing/manuscript/category"
        }

    }
    /**
     * 作品详情
     */
    fun manuscriptDetail(id:String) {
        rxHttpRequest {
            onRequest = {
                manuscriptDetailData.value = UserRepository.manuscriptDetail(id)
                    .await()
            }
            loadingType = 3
            requestCode = "ai-writing/manuscript/detail"
        }

    }



    /**
     * 生成关键字
     */
    fun generateKeywords(title:String) {
        rxHttpRequest {
            onRequest = {
                generateKeywordsData.value = UserRepository.generateKeywords(title)
                    .await()
            }
            loadingType = 0
            requestCode = "ai-new-writing/generate/keywords"
        }
    }
    /**
     * 生成不同维度
     */
    fun generateInfo(title:String, infoName:String,keywords:List<String>,position:Int) {
        rxHttpRequest {
            onRequest = {
                val value = UserRepository.generateInfo(title, infoName, keywords).await()
               generateInfoData.value = arrayListOf(position.toString(),value)

            }
            loadingType = 0
            requestCode = "ai-new-writing/generate/info"
        }

    }
    /**
     * 生成摘要
     */
    fun generateAbstract( attributeId:String, categoryId: String,
                          keywords:List<String>, supplyInfo: SupplyInfo, title:String
    ) {
        rxHttpRequest {
            onRequest = {
                generateAbstractData.value = UserRepository.generateAbstract(attributeId, categoryId, keywords, supplyInfo, title)
                    .await()
            }
            loadingType = 3
            requestCode = "ai-new-writing/generate/abstract"
        }

    }
    /**
     * 修改 生成摘要
     */
    fun generateAbstractAnew( attributeId:String, categoryId: String,
                              keywords:List<String>, supplyInfo: SupplyInfo, title:String
    ) {
        // Uses the same repository call and requestCode as generateAbstract; only the target
        // LiveData and loadingType 0 differ.
        rxHttpRequest {
            onRequest = {
                generateAbstractAnewData.value = UserRepository.generateAbstract(attributeId, categoryId, keywords, supplyInfo, title)
                    .await()
            }
            loadingType = 0
            requestCode = "ai-new-writing/generate/abstract"
        }

    }

    /**
     * 生成提纲
     */
    fun generateOutlines(abstractInfo:String, generateId: String) {
        rxHttpRequest {
            onRequest = {
                generateOutlinesData.value = UserRepository.generateOutlines(abstractInfo, generateId)
                    .await()
            }
            loadingType= 3
            requestCode = "ai-new-writing/generate/outlines"
        }

    }
    /**
     * 修改 生成提纲
     */
    fun generateOutlinesAnew(abstractInfo:String, generateId: String) {
        // Mirrors generateOutlines but writes to generateOutlinesAnewData with loadingType 0, so a
        // re-edit is observed separately from the first outline.
        rxHttpRequest {
            onRequest = {
                generateOutlinesAnewData.value = UserRepository.generateOutlines(abstractInfo, generateId)
                    .await()
            }
            loadingType= 0
            requestCode = "ai-new-writing/generate/outlines"
        }

    }

    /**
     * 点击下一步判断有没有审核
     */
    fun v2Check( outlines:List<OutlinesBean>, generateId: String,) {
        rxHttpRequest {
            onRequest = {
                v2CheckData.value = UserRepository.v2Check( outlines, generateId)
                    .await()
            }
            loadingType= 3
            requestCode = "ai-writing/v2/check"
        }

    }


    /**
     * 获取流生成文本
     */
    fun generateText(abstractInfo:String, attributeId: String, docType:String, generateId: String,
                     generateTime:String,
                     keywords:List<String>, outlines : List<OutlinesBean>,
                     supplyInfo: SupplyInfo, title:String,turnoverId:String) {
        // Every argument becomes a JSON field, plus sensitiveWords fixed at 0. The call is tagged
        // with the same path string as the endpoint.
        RxHttp.postJson("ai-new-writing/generate/text")
            .add("abstractInfo",abstractInfo)
            .add("attributeId",attributeId)
            .add("docType",docType)
            .add("generateId",generateId)
            .add("generateTime",generateTime)
            .add("keywords",keywords)
            .add("outlines",outlines)
            .add("supplyInfo",supplyInfo)
            .add("sensitiveWords",0).add("title",title)
            .add("turnoverId",turnoverId).tag("ai-new-writing/generate/text").run {


                // enqueue runs the callbacks on an OkHttp background thread, which is why every
                // LiveData update below is handed to the main thread rather than set directly.
                newCall().enqueue(object : Callback {
                    // A connection failure is logged and reported through the shared error channel.
                    override fun onFailure(call: Call, e: IOException) {

                        "连接失败: ${e.message}".logE()
                        // The error entity carries the code and message from the exception's
                        // getCode and getMsg extensions, with an empty first argument.
                        loadingChange.showError.postValue(
                            LoadStatusEntity(
                                "",
                                e,
                                e.getCode(),
                                e.getMsg()
                            )
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        "onResponse".logE()
                        // A non-success HTTP status is reported with that status code and a fixed
                        // message, and no stream is read.
                        if (!response.isSuccessful) {
                            "响应失败: ${response.code}".logE()
                            loadingChange.showError.postValue(
                                LoadStatusEntity(
                                    "",
                                    Throwable(),
                                    response.code,
                                    "响应失败"
                                )
                            )
                            // The body is closed here because the use block that would otherwise
                            // close it is never reached on this path.
                            response.close()
                            return
                        }

                        // 处理流数据
                        response.body?.use { body ->
                            val source = body.source()
                            // One buffer is reused for the whole stream. Each pass decodes only
                            // complete characters, so only the bytes of a split character carry
                            // over to the next read.
                            val buffer = Buffer()

                            // exhausted() waits until more bytes arrive or the stream ends. Each
                            // read appends whatever is available, so one pass may hold part of a
                            // server message or several messages.
                            while (!source.exhausted()) {
                                source.read(buffer, Long.MAX_VALUE)
                                // readUtf8 consumes only the counted bytes, and the tail of a
                                // split character stays in the buffer. For example, if the buffer
                                // holds E4 BD A0 E5, the count is 3, so one character is decoded
                                // and E5 waits for its remaining bytes.
                                val event = buffer.readUtf8(completeUtf8Size(buffer))
                                // When the buffer holds only the start of one character, the count
                                // is 0. The empty string is skipped and the next read completes
                                // the character.
                                if (event.isEmpty()) continue

                                "事件接收: $event".logE()


                                // 含署名的片段延迟 2 秒再推送
                                if (event.contains("作者：新华妙笔")  ){
                                    // The coroutine keeps the two-second wait off the reading
                                    // thread, so later chunks go on being read and posted. They
                                    // can therefore reach flowData before this delayed chunk.
                                    GlobalScope.launch {
                                        delay(2000)
                                        mainHandler.post { flowData.value = event }
                                    }

                                }else{
                                    // Posting through the main-thread handler keeps these chunks
                                    // in their arrival order.
                                    mainHandler.post { flowData.value = event }
                                }
                            }
                        }
                    }
                })


            }

    }

    /**
     * 修改文本
     */
    fun updateOnline(content:String,name: String,id: String="") {
        // Sends the edited content, name and id through UserRepository.updateOnlineText and
        // publishes the reply in updateOnlineData.
        rxHttpRequest {
            onRequest = {
                updateOnlineData.value = UserRepository.updateOnlineText(content,name,id)
                    .await()
            }
            loadingType= 3
            requestCode = "document-info/update/line"
        }

    }
    /**
     * 保存
     */
    fun saveTas(attributeId:String, categoryId: String,
                keywords:List<String>, supplyInfo: SupplyInfo, title:String
    ) {
        // Takes the same attribute, category, keyword, supply-info and title inputs as
        // generateAbstract but saves them as a task through UserRepository.saveTas.
        rxHttpRequest {
            onRequest = {
                saveTasData.value = UserRepository.saveTas(attributeId, categoryId, keywords, supplyInfo, title)
                    .await()
            }
            loadingType= 3
            requestCode = "ai-writing/save/task"
        }

    }

    /**
     * The handler is bound to the main looper, so its posted blocks may set LiveData.value
     * directly. As a property initializer it is ready once the object is constructed, before
     * generateText can use it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns how many leading bytes of the buffer form whole UTF-8 characters. It scans backward
     * from the last byte to the nearest byte that is not a continuation byte, then reads the
     * sequence length from that lead byte's high bits.
     */
    private fun completeUtf8Size(buffer: Buffer): Long {
        val size = buffer.size
        var i = size - 1
        var back = 0
        // A UTF-8 character has at most four bytes, so looking further back than four bytes cannot
        // find a lead byte that is still incomplete.
        while (i >= 0 && back < 4) {
            val b = buffer[i].toInt() and 0xFF
            // Continuation bytes have the form 10xxxxxx, so they are passed over until a lead or
            // single-byte character is found.
            if ((b and 0xC0) != 0x80) {
                val len = when {
                    b < 0x80 -> 1
                    (b and 0xE0) == 0xC0 -> 2
                    (b and 0xF0) == 0xE0 -> 3
                    (b and 0xF8) == 0xF0 -> 4
                    else -> 1
                }
                // If the bytes from the lead to the end cover its length, the whole buffer is
                // complete; otherwise the count stops just before the lead. For example, with size
                // 5 and 0xE4 at index 4, 1 < 3 gives 4.
                return if (size - i >= len) size else i
            }
            i--
            back++
        }
        // Reached for an empty buffer, where the result is 0, or when the last four bytes are all
        // continuation bytes; in that case the whole buffer is counted.
        return size
    }
}
