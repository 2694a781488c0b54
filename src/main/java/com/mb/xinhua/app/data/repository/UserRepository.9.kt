package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.AdSlotsVo
import com.mb.xinhua.app.data.response.AiHistoryResultBean
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CouponBean
import com.mb.xinhua.app.data.response.CourseArticleDetailBean
import com.mb.xinhua.app.data.response.CurrentSkuBean
import com.mb.xinhua.app.data.response.EchoBean
import com.mb.xinhua.app.data.response.FirstPayBean
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.mb.xinhua.app.data.response.ReceiveAllBean
import com.mb.xinhua.app.data.response.ReceiveRecordBean
import com.mb.xinhua.app.data.response.ThematicBean
import com.mb.xinhua.app.data.response.ToolContentBean
import com.mb.xinhua.app.data.response.UserCouponBean
import com.mb.xinhua.app.data.response.UserSkuBean
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * typeOf<T>().javaType is an experimental stdlib API, which is why the class opts in. Every
 * request builds its parser from it so that generic arguments such as List<AiHistoryResultBean>
 * survive erasure.
 */
@OptIn(ExperimentalStdlibApi::class)
class UserRepository {

    fun aiImitating(
        content: String,
        expansionRequirements: String,
        wordsNumber: String
    ): Await<String> {
        return RxHttp.postJson("writing-tool/ai/imitating/writing")
            .add("content", content)
            .add("expansionRequirements", expansionRequirements)
            .add("wordsNumber", wordsNumber)
            .add("referenceMaterial", "")
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    fun aiAbbreviation(
        content: String,
        wordsNumber: String
    ): Await<String> {
        return RxHttp.postJson("writing-tool/ai/abbreviation")
            .add("content", content)
            .add("wordsNumber", wordsNumber)
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    fun aiOutline(
        content: String,
        imitationExample: String,
        outlineNumber: Int,
        resultsNumber: Int,
        contentTabs: Int
    ): Await<List<String>> {
        // Field order in the JSON body does not need to match the parameter order. All five values
        // are sent on every call.
        return RxHttp.postJson("writing-tool/ai/outline")
            .add("content", content)
            .add("contentTabs", contentTabs)
            .add("imitationExample", imitationExample)
            .add("outlineNumber", outlineNumber)
            .add("resultsNumber", resultsNumber)
            .toAwait(BaseRxHttp.wrapResponseParser<List<String>>(typeOf<List<String>>().javaType))
    }

    fun aiHistory(
        type: Int
    ): Await<List<AiHistoryResultBean>> {
        return RxHttp.postJson("writing-tool/template/history/all/list")
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<List<AiHistoryResultBean>>(typeOf<List<AiHistoryResultBean>>().javaType))
    }

    fun getTool(): Await<List<ToolContentBean>> {
        return RxHttp.postJson("adslots/tool/page").toAwait(BaseRxHttp.wrapResponseParser<List<ToolContentBean>>(typeOf<List<ToolContentBean>>().javaType))
    }

    fun getAdslots(): Await<List<AdSlotsVo>> {
        return RxHttp.postJson("adslots/list").toAwait(BaseRxHttp.wrapResponseParser<List<AdSlotsVo>>(typeOf<List<AdSlotsVo>>().javaType))
    }

    /**
     * By default this asks for page 1 with 10 records. invitationReceiveRecord below uses the same
     * paging defaults.
     */
    fun invitationRecord(
        pageNo: Int = 1,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<ReceiveRecordBean>> {
        return RxHttp.postJson("user-invitation-record/list")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ReceiveRecordBean>>(typeOf<ApiPagerResponse<ReceiveRecordBean>>().javaType))
    }

    fun invitationReceiveRecord(
        pageNo: Int = 1,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<ReceiveRecordBean>> {
        return RxHttp.postJson("user-invitation-record/receive/list")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ReceiveRecordBean>>(typeOf<ApiPagerResponse<ReceiveRecordBean>>().javaType))
    }

    fun invitationReceive(
        ids: ArrayList<String>
    ): Await<Any> {
        // The whole list goes out as one JSON array under "ids", so all the ids are handled in a
        // single request.
        return RxHttp.postJson("user-invitation-record/receive")
            .add("ids", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun invitationCode(): Await<String> {
        return RxHttp.postJson("user-invitation-record/program/code").toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    fun getUnReceiveCount(): Await<ArrayList<String>> {
        return RxHttp.postJson("user-invitation-record/not/receive").toAwait(BaseRxHttp.wrapResponseParser<ArrayList<String>>(typeOf<ArrayList<String>>().javaType))
    }

    /**
     * Only the first page of at most 100 records is requested. Any records beyond 100 are not
     * returned by this call.
     */
    fun getAllReceive(): Await<ApiPagerResponse<ReceiveAllBean>> {
        return RxHttp.postJson("user-invitation-record/receive/all")
            .add("pageNo", 1)
            .add("pageSize", 100)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ReceiveAllBean>>(typeOf<ApiPagerResponse<ReceiveAllBean>>().javaType))
    }
    fun decideFirstPay(): Await<FirstPayBean> {
        return RxHttp.postJson("user/decideFirstPay").toAwait(BaseRxHttp.wrapResponseParser<FirstPayBean>(typeOf<FirstPayBean>().javaType))
    }

    /**
     * The userId is read from the cached user each time this is called. If no user is cached, the
     * value passed to add is null.
     */
    fun getUserCoupon(): Await<UserCouponBean> {
        return RxHttp.postJson("team/userCoupon")
            .add("userId", UserInfoCache.getUser()?.id)
            .toAwait(BaseRxHttp.wrapResponseParser<UserCouponBean>(typeOf<UserCouponBean>().javaType))
    }

    fun getItemEcho(
        skuId: String
    ): Await<ArrayList<EchoBean>> {
        // productType is fixed at 2 for this call. getTeamList sends the same value, so change
        // both together if it moves.
        return RxHttp.postJson("team/itemEcho")
            .add("skuId", skuId)
            .add("productType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<EchoBean>>(typeOf<ArrayList<EchoBean>>().javaType))
    }

    fun getSkuData(): Await<ArrayList<UserSkuBean>> {
        // Same userId rule as getUserCoupon: it is read from the cache at call time and may be
        // null.
        return RxHttp.postJson("team/skuData")
            .add("userId", UserInfoCache.getUser()?.id)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<UserSkuBean>>(typeOf<ArrayList<UserSkuBean>>().javaType))
    }

    fun getCurrentSku(): Await<CurrentSkuBean> {
        return RxHttp.postJson("team/currentEffectiveSku")
            .toAwait(BaseRxHttp.wrapResponseParser<CurrentSkuBean>(typeOf<CurrentSkuBean>().javaType))
    }

    fun getDefaultCoupon(
        productSkuId: String
    ): Await<ArrayList<CouponBean>> {
        // The userId comes from the cache at call time and may be null. productSkuId is sent
        // exactly as the caller gives it.
        return RxHttp.postJson("team/defaultCoupon")
            .add("userId", UserInfoCache.getUser()?.id)
            .add("productSkuId", productSkuId)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<CouponBean>>(typeOf<ArrayList<CouponBean>>().javaType))
    }

    fun getTeamList(count: String): Await<ArrayList<ProductSkuListAllBean>> {
        // count goes out as the caller's String, with no parsing or range check here.
        return RxHttp.postJson("product/teamList")
            .add("count", count)
            .add("productType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<ProductSkuListAllBean>>(typeOf<ArrayList<ProductSkuListAllBean>>().javaType))
    }
    fun newYearActive(): Await<NewYearBean> {
        return RxHttp.postJson("active-page-config/new/year/activeList").toAwait(BaseRxHttp.wrapResponseParser<NewYearBean>(typeOf<NewYearBean>().javaType))
    }
    fun getThematicDetail(id: String): Await<ThematicBean> {
        return RxHttp.postJson("writing-topic/detail")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ThematicBean>(typeOf<ThematicBean>().javaType))
    }
    /**
     * The reply data is typed Any. Callers can only rely on completion or the error the Await
     * raises, not on a payload shape.
     */
    fun courseArticleCancelFavorites(id: String): Await<Any> {
        return RxHttp.postJson("course/articleCancelFavorites")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    fun courseArticleCancelPraise(id: String): Await<Any> {
        return RxHttp.postJson("course/articleCancelPraise")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    fun courseArticleComment(id: String, message: String): Await<Any> {
        return RxHttp.postJson("course/articleComment")
            .add("id", id)
            .add("message", message)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    fun courseArticleDetail(id: String): Await<CourseArticleDetailBean> {
        return RxHttp.postJson("course/articleDetail")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<CourseArticleDetailBean>(typeOf<CourseArticleDetailBean>().javaType))
    }
    fun courseArticleFavorites(id: String): Await<Any> {
        return RxHttp.postJson("course/articleFavorites")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
}
