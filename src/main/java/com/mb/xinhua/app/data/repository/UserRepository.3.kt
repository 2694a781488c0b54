package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.response.ActiveBean
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.DeleteDocBean
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.data.response.ExchangeBean
import com.mb.xinhua.app.data.response.MessageBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.OrderListBean
import com.mb.xinhua.app.data.response.OrderSuccessBean
import com.mb.xinhua.app.data.response.UserExtInfoBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.WorkList
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Every method only builds a JSON POST and returns an Await. The response goes through
 * wrapResponseParser with the full Kotlin type, and callers decide when to await it.
 */
class UserRepository {
    fun activeTeamEditionBenefits(): Await<ActiveBean> {
        return RxHttp.postJson("cardGiving/activeTeamEditionBenefits")
            .toAwait(BaseRxHttp.wrapResponseParser<ActiveBean>(typeOf<ActiveBean>().javaType))
    }

    fun queryDiscount(): Await<Boolean> {
        return RxHttp.postJson("package/queryDiscount")
            .toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))
    }

    fun popSave(): Await<Any> {
        return RxHttp.postJson("pop/save")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Await<UserInfoBean> {
        return RxHttp.postJson("user/info")
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
    }

    /**
     * 获取用户扩展信息
     */
    fun getUserExtInfo(): Await<UserExtInfoBean> {
        return RxHttp.postJson("user/ext/info")
            .toAwait(BaseRxHttp.wrapResponseParser<UserExtInfoBean>(typeOf<UserExtInfoBean>().javaType))
    }


    /**
     * 获取是否有未读消息
     */
    fun unRead(): Await<Int> {
        return RxHttp.postJson("message-record/unRead")
            .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))
    }

    /**
     * 设置已读
     */
    fun read(ids: ArrayList<String>): Await<Any> {
        // ids go in under "request" as a JSON array, and an empty list is still sent.
        return RxHttp.postJson("message-record/read")
            .add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 微信群二维码地址
     */
    fun getWeChatQRCode(): Await<String> {
        // This shares the sysconfig/content endpoint with getTaskRule, and only the "name" value
        // selects which entry comes back.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "wechatQRCode")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * 获取积分任务规则
     */
    fun getTaskRule(): Await<String> {
        return RxHttp.postJson("sysconfig/content")
            .add("name", "pointRuleExplain")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * 查询团队订单
     */
    fun queryOrder(orderNumber: String): Await<OrderSuccessBean> {
        return RxHttp.postJson("team/orderQuery")
            .add("orderNumber", orderNumber)
            .toAwait(BaseRxHttp.wrapResponseParser<OrderSuccessBean>(typeOf<OrderSuccessBean>().javaType))
    }

    /**
     * 编辑用户信息
     */
    fun editUserInfo(
        id: String,
        portrait: String = "",
        nickname: String = "",
        isGuide: Boolean,
        gender: Int? = -1,
        birthday: String = "",
        sysWork: String = "",
        areaCode: String = "",
        areaName: String = ""
    ): Await<Any> {
        return RxHttp.postJson("user/edit").apply {
            add("id", id)
            // Empty strings count as "not given" and are left out, so this method cannot set a
            // text field to an empty value. id and isGuide are always sent.
            if ("" != portrait) add("portrait", portrait)
            if ("" != nickname) add("nickName", nickname)
            // -1 is the "leave unchanged" value and omits the field. null passes this check and is
            // sent as an explicit gender, and any other number is sent as is.
            if (gender == null || -1 != gender) add("gender", gender)
            if ("" != birthday) add("birthday", birthday)
            if ("" != sysWork) add("sysWork", sysWork)
            if ("" != areaCode) add("areaCode", areaCode)
            if ("" != areaName) add("areaName", areaName)
            add("isGuide", isGuide)
        }.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取职业列表
     */
    fun regionsQuery(): Await<ArrayList<WorkList>> {
        // typeOf(...).javaType keeps the generic argument, so the parser receives
        // ArrayList<WorkList> rather than an erased ArrayList.
        return RxHttp.postJson("regions/career/list")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<WorkList>>(typeOf<ArrayList<WorkList>>().javaType))
    }

    /**
     * 获取订单列表
     */
    fun orderInfo(
        pageNo: Int = 1,
        pageSize: Int = 20,
        invoiceStatus: Int = 0
    ): Await<ApiPagerResponse<OrderListBean>> {
        return RxHttp.postJson("order/list").apply {
            // Pages count from 1, so with the default size of 20, page 2 covers items 21 to 40.
            add("pageSize", pageSize)
            add("pageNo", pageNo)
            // orderStatus and source are fixed for every page, and callers cannot change them.
            add("orderStatus", 4)
            add("source", arrayListOf(1, 3, 4, 5, 6))
            // Zero or negative means no invoice filter, and only positive values are sent.
            if (invoiceStatus > 0) {
                add("invoiceStatus", invoiceStatus)
            }
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<OrderListBean>>(
                typeOf<ApiPagerResponse<OrderListBean>>().javaType
            )
        )
    }

    /**
     * 获取开票历史
     */
    fun invoicingHistory(
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<OrderListBean>> {
        return RxHttp.postJson("order/invoice/history").apply {
            add("pageSize", pageSize)
            add("pageNo", pageNo)
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<OrderListBean>>(
                typeOf<ApiPagerResponse<OrderListBean>>().javaType
            )
        )
    }

    /**
     * 获取兑换码订单列表
     */
    fun pageExchange(
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<ExchangeBean>> {
        return RxHttp.postJson("conversion-code/page/exchange").apply {
            add("pageSize", pageSize)
            add("pageNo", pageNo)
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<ExchangeBean>>(
                typeOf<ApiPagerResponse<ExchangeBean>>().javaType
            )
        )
    }

    /**
     * 获取消息列表
     */
    fun userMessageList(
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<MessageBean>> {
        return RxHttp.postJson("message-record/list").apply {
            add("pageSize", pageSize)
            add("pageNo", pageNo)
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<MessageBean>>(
                typeOf<ApiPagerResponse<MessageBean>>().javaType
            )
        )
    }

    /**
     * 获取回收站列表
     */
    fun listRecycle(
        key: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<DocBean>> {
        // name is sent even when key is empty.
        return RxHttp.postJson("document-info/list/recycle").add("name", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .toAwait(
                BaseRxHttp.wrapResponseParser<ApiPagerResponse<DocBean>>(
                    typeOf<ApiPagerResponse<DocBean>>().javaType
                )
            )
    }

    /**
     * 从回收站删除
     */
    fun deleteById(ids: ArrayList<DeleteDocBean>): Await<Any> {
        return RxHttp.postJson("document-info/delete/recycle").add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 恢复
     */
    fun docRestore(ids: ArrayList<DeleteDocBean>): Await<Any> {
        return RxHttp.postJson("document-info/revert").add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 删除消息
     */
    fun userMessageRemove(ids: String): Await<Any> {
        // The single id is wrapped in a one-element list because this endpoint takes a "request"
        // array, the same shape read() sends.
        return RxHttp.postJson("message-record/remove").add("request", arrayListOf(ids))
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 恢复音频
     */
    fun restoreAudio(ids: List<String>): Await<Any> {
        // The audio endpoints take the list under "ids", while the document and message endpoints
        // use "request".
        return RxHttp.postJson("audio/restore/recycle").add("ids", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 删除音频
     */
    fun deleteAudioRecycle(ids: List<String>): Await<Any> {
        return RxHttp.postJson("audio/delete/recycle").add("ids", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun userMessageReceive(ids: String): Await<Any> {
        // postJsonArray makes the body a bare JSON array holding this one id, not an object with a
        // key.
        return RxHttp.postJsonArray("userMessage/receive").add(ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /*快捷写作*/
    fun materialSearch(
        key: String,
        tag: ArrayList<String>,
        pageNo: Int = 1,
        pageSize: Int = 20,
        docType: Int? = -1,
        fieldOrder: Boolean = false
    ): Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp.postJson("smartWriting/materialSearch").apply {
            add("searchDoc", key)
            add("pageSize", pageSize)
            add("pageNo", pageNo)
            // type and tag are always sent, so an empty tag list still goes out as an empty array.
            add("type", "1")
            add("tag", tag)
            // -1 means no document type filter
            if (docType == null || docType != -1) add("docType", docType)
            // When false, the field is left out entirely rather than sent with another value.
            if (fieldOrder) add("fieldOrder", "useCount")
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<ModelEssayBean>>(
                typeOf<ApiPagerResponse<ModelEssayBean>>().javaType
            )
        )
    }
}
