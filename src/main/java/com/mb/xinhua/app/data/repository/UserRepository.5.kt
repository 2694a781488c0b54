package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.DeleteDocBean
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.ShareIdBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

// Each request wraps the body in the server's response envelope via wrapResponseParser.
@OptIn(ExperimentalStdlibApi::class)
class UserRepository {
    fun isNoviceGuide(): Await<Boolean> {
        return RxHttp.postJson("user/isNoviceGuide")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Boolean>().javaType))
    }

    /**
     * The reply body is parsed as Any and callers only learn whether the call succeeded. The same
     * holds for the other Await<Any> calls.
     */
    fun updateGuide(id: String, isGuide: Boolean): Await<Any> {
        return RxHttp.postJson("user/edit")
            .add("id", id)
            .add("isGuide", isGuide)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }


    /**
     * typeOf keeps the generic arguments, so the parser builds ApiPagerResponse<DocBean> and not a
     * raw ApiPagerResponse. This is why the class opts into ExperimentalStdlibApi. Paging starts
     * at pageNo 1, with 20 items per page by default.
     */
    fun getDoc(key: String, pageNo: Int = 1, pageSize: Int = 20, parentId: String = ""): Await<ApiPagerResponse<DocBean>> {
        return RxHttp.postJson("document-info/query/document")
            .add("name", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("parentId", parentId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<DocBean>>().javaType))
    }

    fun docRename(name: String, id: String): Await<Any> {
        return RxHttp.postJson("document-info/rename")
            .add("name", name)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * The body holds a one-element list under "request", so even a single id is sent in list form.
     */
    fun docDelete(id: String): Await<Any> {
        return RxHttp.postJson("document-info/move/recycle")

            .add("request", arrayListOf(DeleteDocBean(id, 1)))
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    fun docDetail(id: String): Await<DocBean> {
        return RxHttp.postJson("documentInfo/view")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<DocBean>().javaType))
    }

    fun exportCommentDoc(id: String): Await<String> {
        return RxHttp.postJson("documentInfo/exportCommentDoc")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
    }

    fun docShare(id: String): Await<ShareIdBean> {
        return RxHttp.postJson("documentInfo/toShare")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ShareIdBean>().javaType))
    }

    fun docCloseShare(id: String): Await<Any> {
        return RxHttp.postJson("documentInfo/closeShare")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * The myCollect* calls share one endpoint and differ only in businessType and the bean the
     * result is parsed into. Keep each type code paired with its bean, or items will parse into
     * the wrong class.
     */
    fun myCollectModelEssay(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 3)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ModelEssayBean>>().javaType))
    }

    fun myCollectMaterial(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }


    /**
     * The result is always parsed as MaterialBean, whatever businessType is passed.
     */
    fun userFavorites(key: String, businessType: Int, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("businessType", businessType)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }

    fun myCollectStudy(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<ContentBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 4)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ContentBean>>().javaType))
    }

    fun myCollectWendao(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<WDArticleDetailBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 7)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<WDArticleDetailBean>>().javaType))
    }

    /**
     * This call always sends favorites=false. The type is passed through as a string, unlike the
     * Int codes in the search calls.
     */
    fun collectAdd(id: String, type: String, title: String): Await<Any> {
        return RxHttp.postJson("user-favorites/create")
            .add("businessId", id)
            .add("businessType", type)
            .add("favorites", false)
            .add("title", title)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * This is the same as collectAdd plus dataType. The matching removal is collectDeleteWendao,
     * which sends the same type and dataType.
     */
    fun collectAddWendao(id: String, type: String, title: String, dataType: String): Await<Any> {
        return RxHttp.postJson("user-favorites/create")
            .add("businessId", id)
            .add("businessType", type)
            .add("favorites", false)
            .add("title", title)
            .add("dataType", dataType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    fun materialQuates(id: String): Await<Any> {
        return RxHttp.postJson("smartWriting/famousQuotesPay")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    fun aiQuestionAnswer(): Await<List<String>> {
        return RxHttp.postJson("aiQuestionAnswer/quick/content")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<String>>().javaType))
    }

    /**
     * Entries are removed by business id alone, with no businessType or dataType in the body.
     */
    fun collectDelete(ids: List<String>): Await<Any> {
        return RxHttp.postJson("user-favorites/remove")
            .add("businessIdList", ids)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    fun collectDeleteWendao(ids: List<String>, type: String,dataType:String): Await<Any> {
        return RxHttp.postJson("user-favorites/remove")
            .add("businessIdList", ids)
            .add("businessType", type)
            .add("dataType", dataType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    fun getModelEssayDetail(id: String): Await<ModelEssayBean> {
        return RxHttp.postJson("smartWriting/materiaDetailNew")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ModelEssayBean>().javaType))
    }

    fun getLearningGardenDetail(id: String): Await<ContentBean> {
        return RxHttp.postJson("smartWriting/learningGardenDetailNew")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ContentBean>().javaType))
    }

    /**
     * Every call posts a deduction of one unit of quotaType 12, so a retry or repeat deducts
     * again.
     */
    fun userModelEssay(): Await<Any> {
        return RxHttp.postJson("userQuota/deduct")
            .add("amount", 1)
            .add("quotaType", 12)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Every call adds one to the given quotaType, so calling it twice counts twice.
     */
    fun userQuotaStatistics(quotaType: Int): Await<Any> {
        return RxHttp.postJson("userQuotaStatistics/add")
            .add("quota",1)
            .add("quotaType", quotaType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * A single id still comes back in the paged wrapper, so callers read the item from the page.
     */
    fun getMaterialDetail(id: String): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }
}
