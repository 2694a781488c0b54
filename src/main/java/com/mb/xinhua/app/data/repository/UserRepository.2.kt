package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.APP
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.data.response.CompensateBean
import com.mb.xinhua.app.data.response.ICPBean
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.MineLinkBean
import com.mb.xinhua.app.data.response.QueryMergeInfoBean
import com.mb.xinhua.app.data.response.SelectCouponBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.TokenBean
import com.mb.xinhua.app.data.response.WeChatTokenBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.wc.bot.lib_base.ext.logE
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 * typeOf<T>().javaType is experimental in the standard library, so the opt-in covers every parser
 * built below.
 */
@OptIn(ExperimentalStdlibApi::class)
class UserRepository {
    /**
     * 注销登录
     */
    fun unRegisterNew(): Await<Any> = RxHttp.postJson("auth/new/unregister")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * code 获取 access_token 和 openid
     */
    fun getWechatToken(code: String): Await<WeChatTokenBean> {

        // An absolute URL goes straight to the WeChat OAuth endpoint, bypassing the app's own API
        // domain. The response is parsed as-is by SmartParser instead of the wrapped response
        // parser used by the other calls.
        return RxHttp.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code")
            .toAwait(SmartParser.wrap<WeChatTokenBean>(typeOf<WeChatTokenBean>().javaType))
    }

    /**
     * 微信登录
     */
    fun weChatLogin(phone: String? = "",smsCode:String?="",code: String, unionid: String): Await<TokenBean> {
        // phone and smsCode are added whether or not they are empty. Only unionid and code are
        // required by the signature.
        return RxHttp.postJson("auth/login")
            //3.微信登录
            .add("loginType",3)
            .add("phone", phone)
            .add("smsCode", smsCode)
            .add("unionid", unionid)
            .add("openidCode", code)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenBean>(typeOf<TokenBean>().javaType))
    }

    /**
     * 绑定微信
     */
    fun bindWechat(openId: String, unionid: String): Await<Any> {
        return RxHttp.postJson("wx/bind")
            .add("unionid", unionid)
            .add("openidCode", openId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 解绑微信
     */
    fun unBindWechat(): Await<Any> {
        return RxHttp.postJson("wx/unbind")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    fun orderPay(id: String, payChannel: Int, couponListBean: List<SelectCouponBean> = ArrayList()): Await<WechatPayBean> {

        val rxHttp = RxHttp.postJson("team/createOrder")
            .add("productSkuId", id)
            .add("payChannel", payChannel)
        // An empty coupon list leaves skuRequest out of the body rather than sending an empty
        // array.
        if (couponListBean.isNotEmpty()) {
            rxHttp.add("skuRequest",couponListBean)
        }
        // Throws a NullPointerException if no user is cached. When payCount is exactly 2,
        // activityId 5 is added to the order. Any other count sends no activityId.
        if (UserInfoCache.user!!.payCount==2){
            rxHttp.add("activityId",5)
        }
        return rxHttp.toAwait(BaseRxHttp.wrapResponseParser<WechatPayBean>(typeOf<WechatPayBean>().javaType))
    }

    /**
     * 提前计算价格
     */
    fun expectOrder(
        buyNum: Int,
        itemRequest: List<ItemRequestBean> = ArrayList(),
         orderType: Int,
        payChannel: Int,
        productSkuId: String,
        productSkuIds: ArrayList<String>  = ArrayList(),
        seatNum: Int,
        skuRequest: List<SelectCouponBean> = ArrayList()
    ): Await<WechatPayBean> {
        val rxHttp = RxHttp.postJson("team/expectOrder")
        // Counts of zero or less and empty strings or lists are left out of the body. orderType
        // and payChannel are always sent, so the server receives at least those two fields.
        if (buyNum>0){
            rxHttp.add("buyNum", buyNum)
        }
        if (itemRequest.isNotEmpty()){
            rxHttp.add("itemRequest", itemRequest)
        }
        if (productSkuId.isNotEmpty()){
            rxHttp.add("productSkuId", productSkuId)
        }
        if (productSkuIds.isNotEmpty()){
            rxHttp.add("productSkuIds", productSkuIds)
        }
        if (seatNum>0){
            rxHttp.add("seatNum", seatNum)
        }
        if (skuRequest.isNotEmpty()){
            rxHttp.add("skuRequest", skuRequest)
        }
        rxHttp.add("orderType", orderType)
        rxHttp.add("payChannel", payChannel)
        return rxHttp.toAwait(BaseRxHttp.wrapResponseParser<WechatPayBean>(typeOf<WechatPayBean>().javaType))
    }

    /**
     * 创建订单
     */
    fun creatOrderNew(
        buyNum: Int,
        itemRequest: List<ItemRequestBean> = ArrayList(),
         orderType: Int,
        payChannel: Int,
        productSkuId: String,
        productSkuIds: ArrayList<String> = ArrayList(),
        seatNum: Int,
        skuRequest: List<SelectCouponBean> = ArrayList()
): Await<WechatPayBean> {
        // This posts to the same team/createOrder path as orderPay but builds the body from the
        // same optional fields as expectOrder. Neither applies the payCount activity rule.
        val rxHttp =  RxHttp.postJson("team/createOrder")
        // The same omission rules as expectOrder apply, so both calls send identical bodies for
        // identical arguments.
        if (buyNum>0){
            rxHttp.add("buyNum", buyNum)
        }
        if (itemRequest.isNotEmpty()){
            rxHttp.add("itemRequest", itemRequest)
        }
        if (productSkuId.isNotEmpty()){
            rxHttp.add("productSkuId", productSkuId)
        }
        if (productSkuIds.isNotEmpty()){
            rxHttp.add("productSkuIds", productSkuIds)
        }
        if (seatNum>0){
            rxHttp.add("seatNum", seatNum)
        }
        if (skuRequest.isNotEmpty()){
            rxHttp.add("skuRequest", skuRequest)
        }
        rxHttp.add("orderType", orderType)
        rxHttp.add("payChannel", payChannel)
        return rxHttp.toAwait(BaseRxHttp.wrapResponseParser<WechatPayBean>(typeOf<WechatPayBean>().javaType))
}

    fun popNewShareAward(scene: Int): Await<ShareGetBean> {
        val post = RxHttp.postJson("pop/share/award/v2")
        // A scene of 0 is never sent as a scene field. Any other value, including negatives, is
        // sent unchanged.
        if (scene == 0) {
            post.add("", "")
        } else {
            post.add("scene", scene)
        }
        return post.toAwait(BaseRxHttp.wrapResponseParser<ShareGetBean>(typeOf<ShareGetBean>().javaType))
    }


    /**
     * 完善个人信息
     */
    fun userPerfectActivity(): Await<Any> {
        return RxHttp.postJson("user/perfect/activity")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 备案号
     */

    fun getICP(): Await<ICPBean> {
        // All three config lookups share sysconfig/content; only the name value picks which entry
        // comes back.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "modelAndFiling")
            .toAwait(BaseRxHttp.wrapResponseParser<ICPBean>(typeOf<ICPBean>().javaType))
    }

    /**
     * 获取个人中心链接
     */
    fun queryUpAppLink(): Await<MineLinkBean> {
        return RxHttp.postJson("sysconfig/content")
            .add("name", "appPersonalCenter")
            .toAwait(BaseRxHttp.wrapResponseParser<MineLinkBean>(typeOf<MineLinkBean>().javaType))
    }

    /**
     * 版本更新
     */
    fun queryUpAppVersion(): Await<AppUpdateInformationInfoBean> {
        return RxHttp.postJson("sysconfig/content")
            .add("name", "appUpdateInformation")
            .toAwait(BaseRxHttp.wrapResponseParser<AppUpdateInformationInfoBean>(typeOf<AppUpdateInformationInfoBean>().javaType))
    }

    fun send(phone: String,type:Int): Await<Any> {
        return RxHttp.postJson("sms/send")
            .add("phone", phone)
            .add("type",type)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    fun bindPhone(phone: String, smsCode: String): Await<Any> {
        return RxHttp.postJson("user/bindPhone")
            .add("phone", phone)
            .add("smsCode", smsCode)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun checkPhone(phone: String, smsCode: String): Await<Any> {
        return RxHttp.postJson("user/verifyChangeBandCode")
            .add("phone", phone)
            .add("smsCode", smsCode)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun queryMergeAccountInfo(phone: String, unionid: String): Await<QueryMergeInfoBean> {
        logE(phone,"HttpLog")
        logE(unionid,"HttpLog")
        val postJson = RxHttp.postJson("user/queryMergeInfo")
        // An empty phone or unionid is left out. If both are empty, the request is posted with no
        // fields.
        if (phone.isNotEmpty()){
            postJson .add("phone", phone)
        }

        if (unionid.isNotEmpty()){
            postJson.add("unionid", unionid)
        }

        return postJson.toAwait(BaseRxHttp.wrapResponseParser<QueryMergeInfoBean>(typeOf<QueryMergeInfoBean>().javaType))
    }

    fun mergeUser(phone: String, unionid: String): Await<Any> {
        val postJson = RxHttp.postJson("user/submitUserMerge")
        // The same omission rules as queryMergeAccountInfo apply, so the merge is submitted with
        // the fields that were queried.
        if (phone.isNotEmpty()){
            postJson .add("phone", phone)
        }

        if (unionid.isNotEmpty()){
            postJson.add("unionid", unionid)
        }

        return postJson.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    fun bootStrap(): Await<Any> {
        return RxHttp.postJson("app/bootstrap")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 游客激活
     */
    fun touristSave(): Await<Any> {
        // The device identifier is read from APP at call time, not when the repository is created.
        return RxHttp.postJson("tourist/save")
            .add("equipmentNo", APP.deviceUnique)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun exchangeCode(exchangeCode: String): Await<Any> {
        // exchangeType is fixed at 4 for every exchange code sent from here.
        return RxHttp.postJson("conversion-code/exchange")
            .add("exchangeCode", exchangeCode)
            .add("exchangeType", 4)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * 弹窗接口
     */
    fun popCompensate(): Await<CompensateBean> {
        return RxHttp.postJson("pop/compensate")
            .toAwait(BaseRxHttp.wrapResponseParser<CompensateBean>(typeOf<CompensateBean>().javaType))
    }

    /**
     * 获取该账号团队版权益状态是否升级
     */

    fun queryTeamEditionBenefits(): Await<Boolean> {
        return RxHttp.postJson("cardGiving/queryTeamEditionBenefits")
            .toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))
    }

}
