package com.mb.xinhua.app.data.repository

import android.net.Uri
import com.mb.xinhua.app.data.response.AnswerHistoryBean
import com.mb.xinhua.app.data.response.ApiPagerNewResponse
import com.mb.xinhua.app.data.response.CreateSpaceDocBean
import com.mb.xinhua.app.data.response.HotQuestionBean
import com.mb.xinhua.app.data.response.HotWordBean
import com.mb.xinhua.app.data.response.MobileToolBean
import com.mb.xinhua.app.data.response.ShareDetailBean
import com.mb.xinhua.app.data.response.SpaceDocBean
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.mb.xinhua.app.data.response.claw.XinHuaClawBootstrapBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawConfigBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawHistoryResponse
import com.mb.xinhua.app.data.response.claw.XinHuaClawQuotaBean
import com.mb.xinhua.app.data.response.wd.WdSearchBean
import com.wc.bot.lib_base.base.appContext
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Each method only builds a request and returns an Await. Nothing is sent until the caller awaits
 * it, so building one without awaiting it has no effect.
 */
class UserRepository {

    fun moveDocToSpace(companyId: String, docIds: String, groupNamespaceId: String): Await<Any> {
        return RxHttp.postJson("spaceDocument/move")
            .add("companyId", companyId)
            .add("docIds", docIds)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait()
    }

    /**
     * 修改文档名称
     */
    fun updateSpaceDocName(id: String, name: String): Await<Any> {
        return RxHttp.postJson("spaceDocument/updateDocument")
            .add("id", id)
            .add("name", name)
            .toAwait()
    }

    /**
     * 删除知识库内的文档
     */
    fun removeSpaceDoc(companyId: String, docIds: String, groupNamespaceId: String): Await<Any> {
        return RxHttp.postJson("spaceDocument/remove")
            .add("companyId", companyId)
            .add("docIds", docIds)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait()
    }

    fun getSpaceDoc(
        companyId: String,
        groupNamespaceId: String,
        name: String,
    ): Await<List<SpaceDocBean>> {
        return RxHttp.postJson("spaceDocument/findDocumentList")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .add("name", name)
            .toAwait<List<SpaceDocBean>>()
    }

    /**
     * 创建知识库内文档
     */
    fun createSpaceDoc(
        companyId: String,
        groupNamespaceId: String,
    ): Await<CreateSpaceDocBean> {
        return RxHttp.postJson("spaceDocument/createDocument")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait<CreateSpaceDocBean>()
    }

    /**
     * 文档分享详情
     */
    fun docShareDetail(
        documentId: String,
    ): Await<ShareDetailBean> {
        return RxHttp.postJson("document/share/generate")
            .add("documentId", documentId)
            .toAwait<ShareDetailBean>()
    }

    /**
     * 修改分享状态
     */
    fun updateDocShare(
        documentId: String,
        shareStatus: Int,
    ): Await<ShareDetailBean> {
        return RxHttp.postJson("document/share/maintain")
            .add("documentId", documentId)
            .add("shareStatus", shareStatus)
            .toAwait<ShareDetailBean>()
    }

    /**
     * 提问
     */
    fun wisdomAnswer(
        content: String,
        qaId: String?,
    ): Await<WisdowAnswerBean> {
        // The tag matches the path, so an in-flight answer can be found or cancelled by that
        // string.
        return RxHttp.postJson("aiQuestionAnswer/sync/answer")
            .tag("aiQuestionAnswer/sync/answer")
            .add("content", content)
            .add("qaId", qaId)
            .toAwait<WisdowAnswerBean>()
    }

    /**
     * 移动端获取工具
     */
    fun mobileTool(
    ): Await<List<MobileToolBean>> {
        return RxHttp.postJson("mobile/config/tool/list")
            .toAwait<List<MobileToolBean>>()
    }

    fun wisdomAnswerHistory(sessionId: String): Await<List<AnswerHistoryBean>> {
        return RxHttp.postJson("/userBrowseRecord/qaPage")
            .add("sessionId",sessionId)
            .toAwait<List<AnswerHistoryBean>>()
    }

    fun talkHistory(mode: Int): Await<List<TalkHistoryBean>> {
        return RxHttp.postJson("/userBrowseRecord/sessionPage")
            .add("mode",mode)
            .toAwait<List<TalkHistoryBean>>()
    }

    /**
     * 获取热词
     */
    fun getHotwords(): Await<ApiPagerNewResponse<HotWordBean>> {
        // This always fetches only the first page of six hot words.
        return RxHttp.postJson("wd/getHotwords")
            .add("page", 1)
            .add("size", 6)
            .toAwait<ApiPagerNewResponse<HotWordBean>>()
    }
    /**
     * 热门问题
     */
    fun getHotQuestions(page:Int): Await<ApiPagerNewResponse<HotQuestionBean>> {
        // The page comes from the caller, but the page size stays fixed at 6.
        return RxHttp.postJson("wd/getHotQuestions")
            .add("page", page)
            .add("size", 6)
            .toAwait<ApiPagerNewResponse<HotQuestionBean>>()
    }


    // 获取首页的推荐
    fun homeRecommend() :Await<List<WisdomRecommendBean>>{
        return RxHttp.postJson("mobile/config/home/list")
            .toAwait<List<WisdomRecommendBean>>()
    }

    /**
     * 新华爪 / claw-chat 接口
     */
    fun xinHuaClawBootstrap(): Await<XinHuaClawBootstrapBean> {
        return RxHttp.postJson("claw-chat/session/bootstrap")
            .toAwait<XinHuaClawBootstrapBean>()
    }

    fun xinHuaClawWelcomeConfig(): Await<XinHuaClawConfigBean> {
        return RxHttp.postJson("sysconfig/content")
            .add("name", "clawChatFrontendConfig")
            .toAwait<XinHuaClawConfigBean>()
    }

    fun xinHuaClawSessionDetail(sessionId: String): Await<XinHuaClawBootstrapBean> {
        // sessionId is put into the path as given, so it must not contain a slash or other
        // reserved characters.
        return RxHttp.get("claw-chat/sessions/$sessionId")
            .toAwait<XinHuaClawBootstrapBean>()
    }

    fun xinHuaClawQuota(sessionId: String): Await<XinHuaClawQuotaBean> {
        // The claw-chat calls pass the session in the X-Claw-Session-Id header, not in the body.
        // sessionDetail is the exception and puts it in the path instead.
        return RxHttp.postJson("claw-chat/check/quota")
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait<XinHuaClawQuotaBean>()
    }

    fun xinHuaClawUpload(sessionId: String, uri: Uri): Await<XinHuaClawAttachment> {
        // This is a multipart form. The file part named "file" is read from the content Uri
        // through the application context, so the Uri must still be readable when the request
        // runs.
        return RxHttp.postForm("claw-chat/upload")
            .addHeader("X-Claw-Session-Id", sessionId)
            .addPart(appContext, "file", uri)
            .toAwait<XinHuaClawAttachment>()
    }

    /**
     * attachments defaults to an empty list, so the field is always sent as a list and never left
     * out. idempotencyKey is passed through unchanged, so reusing it for a retry is up to the
     * caller.
     */
    fun xinHuaClawSendMessage(
        sessionId: String,
        message: String,
        idempotencyKey: String,
        attachments: List<XinHuaClawAttachment> = emptyList(),
    ): Await<Any> {
        return RxHttp.postJson("claw-chat/messages")
            .addHeader("X-Claw-Session-Id", sessionId)
            .add("message", message)
            .add("idempotencyKey", idempotencyKey)
            .add("attachments", attachments)
            .toAwait<Any>()
    }

    fun xinHuaClawAbort(sessionId: String): Await<Any> {
        return RxHttp.postJson("claw-chat/messages/abort")
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait<Any>()
    }

    fun xinHuaClawHistory(
        sessionId: String,
        cursor: String? = null,
    ): Await<XinHuaClawHistoryResponse> {
        // The cursor goes into the query string by hand, so it is passed through Uri.encode to
        // keep characters such as & or = from splitting it. A null or blank cursor fetches the
        // first page. Every page asks for 50 messages.
        var url = "claw-chat/messages/history"
        url = if (cursor.isNullOrBlank()) {
            "$url?limit=50"
        } else {
            "$url?cursor=${Uri.encode(cursor)}&limit=50"
        }
        return RxHttp.get(url)
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait<XinHuaClawHistoryResponse>()
    }

    /**
     * 问道问答
     */
    fun wdQaSearch(
        mode: Int,
        qs: String,
    ): Await<WdSearchBean> {
        // This request carries the tag "wendao", so in-flight searches can be found or cancelled
        // by that string.
        return RxHttp.postJson("wd/qaSearch")
            .tag("wendao")
            .add("mode", mode)
            .add("qs", qs)
            .toAwait<WdSearchBean>()
    }

}
