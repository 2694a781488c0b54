package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CheckGenerateResultBean
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * Needed because typeOf<T>().javaType is experimental stdlib API. It builds the full generic Type
 * so the parser keeps the element types of ApiPagerResponse<T> and ArrayList<T>.
 */
@OptIn(ExperimentalStdlibApi::class)
object UserRepository {

    /**
     * "type" is always "1". "fieldOrder" is sent as "useCount" only when requested; otherwise the
     * key is absent.
     */
    fun famousQuotesSearch(key: String, tag: ArrayList<String>, pageNo: Int = 1, pageSize: Int = 20, fieldOrder: Boolean = false): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("searchDoc", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("type", "1")
            .apply {
                // An empty list, or one whose first entry is an empty string, sends no "tag" key
                // at all. So [""] means no tag filter.
                if (tag.isNotEmpty() && tag[0].isNotEmpty()) {
                    add("tag", tag)
                }
                if (fieldOrder) {
                    add("fieldOrder", "useCount")
                }
            }
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }

    fun listByTagType(tagType: Int, level: Int, parentId: Int): Await<ArrayList<FiltrateBean>> {
        return RxHttp.postJson("smartWriting/listByTagType")
            .add("tagType", tagType)
            .apply {
                // -1 means "no level" and leaves the key out. A negative parentId likewise leaves
                // "parentId" out, so 0 is still sent.
                if (level != -1) {
                    add("level", level)
                }
                if (parentId >= 0) {
                    add("parentId", parentId)
                }
            }
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }
    /**
     * Same endpoint as listByTagType, but the single type is sent as a one-element list under
     * "tagTypes". The level and parentId filters are never sent.
     */
    fun listByTagTypeNew(tagType: Int): Await<ArrayList<FiltrateBean>> {
        return RxHttp.postJson("smartWriting/listByTagType")
            .add("tagTypes", arrayListOf(tagType))
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }

    fun treeByTagType(id: Int, tagType: Int): Await<ArrayList<FiltrateBean>> {
        return RxHttp.postJson("smartWriting/treeByTagType")
            .add("id", id)
            .add("tagType", tagType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }

    /**
     * "tag" is always sent, even when empty. searchDoc may be null and is added as given.
     */
    fun learningGardenSearch(tag: ArrayList<String>, searchDoc: String? = "", pageNo: Int = 1, pageSize: Int = 20, fieldOrder: Boolean = false): Await<ApiPagerResponse<ContentBean>> {
        return RxHttp.postJson("smartWriting/learningGardenSearch")
            .add("tag", tag)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("searchDoc", searchDoc)
            .apply {
                if (fieldOrder) {
                    add("fieldOrder", "useCount")
                }
            }
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ContentBean>>().javaType))
    }

    fun newMaterialSearch(tag: String = "", searchText: String = "", pageNo: Int = 1, pageSize: Int = 20, type: String = "", years: String = ""): Await<ApiPagerResponse<ContentBean>> {
        return RxHttp.postJson("new-material/list")
            .add("tag", tag)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("searchText", searchText)
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ContentBean>>().javaType))
    }


    /**
     * The response is parsed as Any, so callers must cast or convert the result themselves.
     */
    fun dictBatchList(dictTypeList: List<String>): Await<Any> {
        return RxHttp.postJson("dictData/dictBatchList")
            .add("dictTypeList", dictTypeList)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 根据生成文章 id 重新生成摘要
     *
     * @param generateId 生成文章 id
     */
    fun generateAbstract(title: String, scene: String, keyWord: List<String>, docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf()): Await<Any> {
        // The read timeout is 600000 ms (10 minutes), so a long wait for this response is not cut
        // off. The paging values current=1 and size=10 are fixed.
        return RxHttp.postJson("smartWriting/generateAbstract")
            .readTimeout(600000L)
            .add("abstract", abstract)
            .add("current", 1)
            .add("docType", docType)
            .add("generateId", generateId)
            .add("keyWord", keyWord)
            .add("outlines", outlines)
            .add("scene", scene)
            .add("size", 10)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 根据摘要重新生成文章提纲
     */
    fun generateOutlines(title: String, scene: String, keyWord: List<String>, docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf()): Await<Any> {
        // Same body as generateAbstract plus "num" fixed at 3.
        return RxHttp.postJson("smartWriting/generateOutlines")
            .readTimeout(600000L)
            .add("abstract", abstract)
            .add("current", 1)
            .add("docType", docType)
            .add("generateId", generateId)
            .add("num", 3)
            .add("keyWord", keyWord)
            .add("outlines", outlines)
            .add("scene", scene)
            .add("size", 10)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 据摘要和提纲重新生成文章
     */
    fun generateText(title: String, scene: String, keyWord: List<String>, docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf()): Await<Any> {
        return RxHttp.postJson("smartWriting/generateText")
            .readTimeout(600000L)
            .add("abstract", abstract)
            .add("current", 1)
            .add("docType", docType)
            .add("generateId", generateId)
            .add("keyWord", keyWord)
            .add("outlines", outlines)
            .add("scene", scene)
            .add("size", 10)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 根据生成文章 id 重新生成文章（重新生成）
     *
     * @param generateId 生成文章 id
     */
    fun checkGenerateText(title: String, scene: String, keyWord: List<String>, docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf()): Await<Any> {
        return RxHttp.postJson("smartWriting/checkGenerateText")
            .readTimeout(600000L)
            .add("abstract", abstract)
            .add("current", 1)
            .add("docType", docType)
            .add("generateId", generateId)
            .add("keyWord", keyWord)
            .add("outlines", outlines)
            .add("scene", scene)
            .add("size", 10)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }


    /**
     * 查询生成结果
     *
     * @param generateId 生成文章 id
     */
    fun checkGenerateResult(generateId: String? = ""): Await<CheckGenerateResultBean> {
        // Uses the same 10-minute read timeout as the generation calls. The body is parsed as
        // CheckGenerateResultBean.
        return RxHttp.postJson("smartWriting/checkGenerateResult")
            .readTimeout(600000L)
            .add("generateId", generateId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<CheckGenerateResultBean>().javaType))
    }

    /**
     * 智能写作；生成文章
     */
    fun generateArticle(title: String, keyWords: String, type: String): Await<Any> {
        // "keyWords" is left out when empty, so only title and type are required.
        return RxHttp.postJson("writing-tool/title/writing")
            .readTimeout(600000L)
            .apply {
                if (keyWords.isNotEmpty()) {
                    add("keyWords", keyWords)
                }
            }
            .add("title", title)
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 续写
     */
    fun continueToGenerateArticle(content: String,): Await<Any> {
        // Only the raw content is sent, with the 10-minute read timeout.
        return RxHttp.postJson("smartWriting/continueToGenerateArticle")
            .readTimeout(600000L)
            .add("content", content)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 编辑器 编辑文本 保存成更新线上文档 Id
     */
    fun updateOnline(content: String, name: String, id: String? = ""): Await<UpdateOnlineBean> {
        // The document name is taken from the start of the content
        val shortName = if (content.length > 20) {
            // Content longer than 20 characters is cut to its first 19 (a 25-character text gives
            // a 19-character name). Content of exactly 20 characters or fewer is sent whole.
            content.substring(0, 19)
        } else {
            content
        }
        // The empty advice list, "tagId" and "tags" are always sent, and createType and type are
        // fixed at 1 and 2.
        return RxHttp.postJson("document-info/update/line")
            .readTimeout(600000L)
            .add("adviceUpdateReqs", listOf<Any>())
            .add("auditSchemeId", "1676473247358562306")
            .add("content", content)
            .add("createType", 1)
            .add("id", id)
            .add("name", shortName)
            .add("tagId", "")
            .add("tags", "")
            .add("type", 2)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<UpdateOnlineBean>().javaType))
    }

    /**
     * The name is sent exactly as passed; the content is not used to build it.
     */
    fun updateOnlineText(content: String, name: String, id: String? = ""): Await<UpdateOnlineBean> {
        val param = RxHttp.postJson("document-info/update/line")
        if (content.length > 20) {
            content.substring(0, 19)
        }
        return param
            .readTimeout(600000L)
            .add("adviceUpdateReqs", listOf<Any>())
            .add("auditSchemeId", "1676473247358562306")
            .add("content", content)
            .add("createType", 1)
            .add("id", id)
            .add("name", name)
            .add("tagId", "")
            .add("tags", "")
            .add("type", 2)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<UpdateOnlineBean>().javaType))
    }


}
