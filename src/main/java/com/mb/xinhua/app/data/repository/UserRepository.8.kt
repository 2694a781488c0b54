package com.mb.xinhua.app.data.repository

import com.google.gson.Gson
import com.mb.xinhua.app.data.response.DocumentInfo
import com.mb.xinhua.app.data.response.GenerateAbstractBean
import com.mb.xinhua.app.data.response.GenerateOutlinesBean
import com.mb.xinhua.app.data.response.HomeArticleBean
import com.mb.xinhua.app.data.response.ManuscriptCategoryBean
import com.mb.xinhua.app.data.response.ManuscriptDetailBean
import com.mb.xinhua.app.data.response.OutlinesBean
import com.mb.xinhua.app.data.response.PolishDictBean
import com.mb.xinhua.app.data.response.SaveTaskBean
import com.mb.xinhua.app.data.response.SearchHotKeyWordBean
import com.mb.xinhua.app.data.response.SupplyInfo
import com.mb.xinhua.app.data.response.V2CheckBean
import com.mb.xinhua.app.data.response.wd.RelatedSpeechBean
import com.mb.xinhua.app.data.response.wd.Relatedqueryinfo
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Each method builds a JSON POST request and wraps it in an Await that parses the
// response body through the app's response wrapper parser.
@OptIn(ExperimentalStdlibApi::class)
class UserRepository {

    /**
     * typeOf<...>().javaType keeps the type arguments, such as List<RelatedSpeechBean>, so the
     * parser builds the right element type. This is the experimental API the class opts into.
     */
    fun queryRelatedSpeechList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        // The bean is turned into a JSON string and its top-level fields are merged into the
        // request body. Renaming a bean field therefore changes the key sent.
        return RxHttp.postJson("wd/queryRelatedSpeechList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    fun queryRelatedQuestionList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        return RxHttp.postJson("wd/queryRelatedQuestionList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    /**
     * The reply is parsed as a list, while the other wd calls get a single RelatedSpeechBean.
     */
    fun getKGOutlineList(bean: Relatedqueryinfo): Await<List<RelatedSpeechBean>> {
        // Only topicuid is sent, as "uid", together with a fixed kgtyps of 0. The rest of the bean
        // is dropped, unlike the sibling wd calls that send the whole bean.
        return RxHttp.postJson("wd/getKGOutlineList").tag("wendao")
            .add("kgtyps", 0).add("uid", bean.topicuid)
            .toAwait(BaseRxHttp.wrapResponseParser<List<RelatedSpeechBean>>(typeOf<List<RelatedSpeechBean>>().javaType))
    }

    fun queryRelatedArticleList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        return RxHttp.postJson("wd/queryRelatedArticleList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    /**
     * 热搜词
     */
    fun searchHotKey(): Await<List<SearchHotKeyWordBean>> {
        return RxHttp.postJson("mobile/config/keyword/list")
            .toAwait(BaseRxHttp.wrapResponseParser<List<SearchHotKeyWordBean>>(typeOf<List<SearchHotKeyWordBean>>().javaType))
    }

    /**
     * 稿件分类
     */
    fun manuscriptCategory(): Await<ManuscriptCategoryBean> {
        return RxHttp.postJson("ai-writing/manuscript/category")
            .toAwait(BaseRxHttp.wrapResponseParser<ManuscriptCategoryBean>(typeOf<ManuscriptCategoryBean>().javaType))
    }

    /**
     * 稿件类型
     */
    fun manuscriptDetail(id: String): Await<ManuscriptDetailBean> {
        return RxHttp.postJson("ai-writing/manuscript/detail").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ManuscriptDetailBean>(typeOf<ManuscriptDetailBean>().javaType))
    }

    /**
     * 关键词
     */
    fun generateKeywords(title: String): Await<ArrayList<String>> {
        // "num" 5 asks for five keywords. The reply is parsed into a mutable ArrayList.
        return RxHttp.postJson("ai-new-writing/generate/keywords").add("title", title).add("num", 5)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<String>>(typeOf<ArrayList<String>>().javaType))
    }

    /**
     * 关键信息
     */
    fun generateInfo(title: String, infoName: String, keywords: List<String>): Await<String> {
        // keywords is sent as a JSON array, and the reply is taken as a plain String.
        return RxHttp.postJson("ai-new-writing/generate/info")
            .add("title", title)
            .add("infoName", infoName)
            .add("keywords", keywords)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))

    }

    /**
     * 摘要
     */
    fun generateAbstract(
        attributeId: String, categoryId: String, keywords: List<String>,
        supplyInfo: SupplyInfo, title: String
    ): Await<GenerateAbstractBean> {
        // The tag is the request path, so this call can be picked out by that exact string.
        return RxHttp.postJson("ai-new-writing/generate/abstract")
            .add("attributeId", attributeId)
            .add(
                "categoryId", categoryId
            )
            .add("keywords", keywords)
            .add("supplyInfo", supplyInfo)
            .add("title", title)
            .tag("ai-new-writing/generate/abstract")
            .toAwait(BaseRxHttp.wrapResponseParser<GenerateAbstractBean>(typeOf<GenerateAbstractBean>().javaType))
    }

    /**
     * 大纲
     */
    fun generateOutlines(abstractInfo: String, generateId: String): Await<GenerateOutlinesBean> {
        // Tagged with its own path like the other generate calls. generateId links this outline to
        // an earlier step.
        return RxHttp.postJson("ai-new-writing/generate/outlines")
            .add("abstractInfo", abstractInfo).add("generateId", generateId)
            .tag("ai-new-writing/generate/outlines")
            .toAwait(BaseRxHttp.wrapResponseParser<GenerateOutlinesBean>(typeOf<GenerateOutlinesBean>().javaType))
    }

    /**
     * The outline list is sent as a JSON array under "outlines".
     */
    fun v2Check(outlines: List<OutlinesBean>, generateId: String): Await<V2CheckBean> {
        return RxHttp.postJson("ai-writing/v2/check")
            .add("outlines", outlines)
            .add("generateId", generateId)
            .toAwait(BaseRxHttp.wrapResponseParser<V2CheckBean>(typeOf<V2CheckBean>().javaType))
    }

    /***
     *  生成文本
     */
    fun generateText(
        abstractInfo: String,
        attributeId: String,
        docType: String,
        generateId: String,
        keywords: List<String>,
        outlines: ArrayList<OutlinesBean>,
        supplyInfo: SupplyInfo,
        title: String,
        turnoverId: String
    ): Await<Any> {
        // The reply is parsed as Any, so callers get untyped data and must cast it themselves.
        return RxHttp.postJson("ai-new-writing/generate/text")
            .add("abstractInfo", abstractInfo)
            .add("attributeId", attributeId)
            .add("docType", docType)
            .add("generateId", generateId)
            .add("keywords", keywords)
            .add("outlines", outlines)
            .add("supplyInfo", supplyInfo)
            .add("title", title)
            .add("turnoverId", turnoverId)
            .tag("ai-new-writing/generate/text")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Sends the same fields as generateAbstract but to a different path and with no tag.
     */
    fun saveTas(
        attributeId: String, categoryId: String, keywords: List<String>,
        supplyInfo: SupplyInfo, title: String
    ): Await<SaveTaskBean> {
        return RxHttp.postJson("ai-writing/save/task")
            .add("attributeId", attributeId)
            .add("categoryId", categoryId)
            .add("keywords", keywords)
            .add("supplyInfo", supplyInfo)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser<SaveTaskBean>(typeOf<SaveTaskBean>().javaType))

    }

    /**
     * Asks for one entry only ("limit" 1). Callers should still allow for an empty list.
     */
    fun documentInfoLatest(): Await<List<DocumentInfo>> {
        return RxHttp.postJson("document-info/recommendation/page")
            .add("limit", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<List<DocumentInfo>>(typeOf<List<DocumentInfo>>().javaType))
    }

    /**
     * pageNo comes from the caller and pageSize is fixed at 10, so each call returns one page of
     * at most ten items.
     */
    fun getHomeRecommend(pageNo: Int): Await<HomeArticleBean> {
        return RxHttp.postJson("smartWriting/learning-garden/home/recommend").add("pageSize", 10).add("pageNo", pageNo)
            .toAwait(BaseRxHttp.wrapResponseParser<HomeArticleBean>(typeOf<HomeArticleBean>().javaType))
    }

    /**
     * "type" picks which dictionary list comes back.
     */
    fun getPolishDict(type: String): Await<List<PolishDictBean>> {
        return RxHttp.postJson("sys_dict_data/list").add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<List<PolishDictBean>>(typeOf<List<PolishDictBean>>().javaType))
    }

    /**
     * Same response type as getPolishDict, but a separate path with the type fixed to "template".
     */
    fun getTemplateDict(): Await<List<PolishDictBean>> {
        return RxHttp.postJson("sys_dict_data/template/list").add("type", "template")
            .toAwait(BaseRxHttp.wrapResponseParser<List<PolishDictBean>>(typeOf<List<PolishDictBean>>().javaType))
    }

    fun aiPolishing(content: String, length: String, optimizes: List<String>, styleLanguages: List<String>): Await<String> {
        // "resultsNumber" 1 matches the single String the reply is parsed into. Asking for more
        // would not fit that type.
        return RxHttp.postJson("writing-tool/ai/polishing").add("content", content).add("length", length)
            .add("optimizes", optimizes)
            .add("styleLanguages", styleLanguages)
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * Same request shape as aiPolishing, with rewritingContent in place of the option lists.
     */
    fun aiRewriting(content: String, length: String, rewritingContent: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/rewriting").add("content", content).add("length", length)
            .add("rewritingContent", rewritingContent)
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * Shares its body keys with aiContinued and differs only in the path.
     */
    fun aiExtend(content: String, expansionRequirements: String, wordsNumber: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/extend").add("content", content)
            .add("expansionRequirements", expansionRequirements)
            .add("wordsNumber", wordsNumber)
            .add("referenceMaterial", "")
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    fun aiContinued(content: String, expansionRequirements: String, wordsNumber: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/continued/writing").add("content", content)
            .add("expansionRequirements", expansionRequirements)
            .add("wordsNumber", wordsNumber)
            .add("referenceMaterial", "")
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

}
