/*
 * Wraps the app's backend endpoints in one singleton whose methods each build an RxHttp request,
 * add the fields the server expects and return an Await, so no request is sent until a caller
 * awaits it. Most methods send a JSON POST, but a few use GET, one sends a multipart form, one
 * posts a bare JSON array and one calls the WeChat OAuth host by absolute URL. Most responses are
 * decoded by BaseRxHttp.wrapResponseParser over a reflected type. Several methods use the reified
 * toAwait overload instead, and getWechatToken uses SmartParser, so the decoding path has to be
 * checked per method. The object keeps one mutable field, omniOfficeId, and some request bodies
 * read shared state from UserInfoCache, APP.deviceUnique or appContext when the request is built.
 * Related calls are linked by the ids they share: a taskId ties the audio calls together, a
 * generateId the writing calls, and a session id the claw-chat calls.
 */
package com.mb.xinhua.app.data.repository

import android.net.Uri
import com.google.gson.Gson
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.TimeRange
import com.mb.xinhua.app.data.response.ActiveBean
import com.mb.xinhua.app.data.response.ActivePageConfigBean
import com.mb.xinhua.app.data.response.AdSlotsVo
import com.mb.xinhua.app.data.response.AiHistoryResultBean
import com.mb.xinhua.app.data.response.AnswerHistoryBean
import com.mb.xinhua.app.data.response.ApiPagerNewResponse
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.data.response.AudioFileBean
import com.mb.xinhua.app.data.response.BoundDeviceBean
import com.mb.xinhua.app.data.response.CheckGenerateResultBean
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.mb.xinhua.app.data.response.CompareList
import com.mb.xinhua.app.data.response.CompensateBean
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.CouponBean
import com.mb.xinhua.app.data.response.CourseArticleBean
import com.mb.xinhua.app.data.response.CourseArticleDetailBean
import com.mb.xinhua.app.data.response.CreateMeetBean
import com.mb.xinhua.app.data.response.CreateSpaceDocBean
import com.mb.xinhua.app.data.response.CurrentSkuBean
import com.mb.xinhua.app.data.response.DeleteDocBean
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.data.response.DocumentInfo
import com.mb.xinhua.app.data.response.DosageBean
import com.mb.xinhua.app.data.response.EchoBean
import com.mb.xinhua.app.data.response.EventBannerBean
import com.mb.xinhua.app.data.response.ExchangeBean
import com.mb.xinhua.app.data.response.ExpertInfoBean
import com.mb.xinhua.app.data.response.FavoritesCourseBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.FindCompanyBean
import com.mb.xinhua.app.data.response.FindCompanyMemberListBean
import com.mb.xinhua.app.data.response.FirstPayBean
import com.mb.xinhua.app.data.response.GenerateAbstractBean
import com.mb.xinhua.app.data.response.GenerateOutlinesBean
import com.mb.xinhua.app.data.response.HomeArticleBean
import com.mb.xinhua.app.data.response.HomeCourseBean
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.mb.xinhua.app.data.response.HomeRecommendBean
import com.mb.xinhua.app.data.response.HomeThematicBean
import com.mb.xinhua.app.data.response.HotQuestionBean
import com.mb.xinhua.app.data.response.HotWordBean
import com.mb.xinhua.app.data.response.ICPBean
import com.mb.xinhua.app.data.response.IntegralDetailBean
import com.mb.xinhua.app.data.response.InviteTaskBean
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.LimitedMeetBean
import com.mb.xinhua.app.data.response.ManuscriptCategoryBean
import com.mb.xinhua.app.data.response.ManuscriptDetailBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.MessageBean
import com.mb.xinhua.app.data.response.MineLinkBean
import com.mb.xinhua.app.data.response.MobileToolBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.OrderInvoiceRequest
import com.mb.xinhua.app.data.response.OrderListBean
import com.mb.xinhua.app.data.response.OrderSuccessBean
import com.mb.xinhua.app.data.response.OutlinesBean
import com.mb.xinhua.app.data.response.PolishDictBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.ProductQuotaCompareV2Bean
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.mb.xinhua.app.data.response.ProfileRightBean
import com.mb.xinhua.app.data.response.QueryMergeInfoBean
import com.mb.xinhua.app.data.response.ReceiveAllBean
import com.mb.xinhua.app.data.response.ReceiveRecordBean
import com.mb.xinhua.app.data.response.RecentlyLearnBean
import com.mb.xinhua.app.data.response.RechargeDetailBean
import com.mb.xinhua.app.data.response.RechargeVoList
import com.mb.xinhua.app.data.response.SaveTaskBean
import com.mb.xinhua.app.data.response.SearchHotKeyWordBean
import com.mb.xinhua.app.data.response.SelectCouponBean
import com.mb.xinhua.app.data.response.ShareDetailBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.ShareIdBean
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.SpaceDocBean
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.mb.xinhua.app.data.response.SpeechSceneBean
import com.mb.xinhua.app.data.response.SpeedSceneArticleListBean
import com.mb.xinhua.app.data.response.Summary
import com.mb.xinhua.app.data.response.SupplyInfo
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.data.response.TaskInfoBean
import com.mb.xinhua.app.data.response.ThematicBean
import com.mb.xinhua.app.data.response.TokenBean
import com.mb.xinhua.app.data.response.ToolContentBean
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import com.mb.xinhua.app.data.response.UploadSignaBean
import com.mb.xinhua.app.data.response.UseDetailBean
import com.mb.xinhua.app.data.response.UseIncreaseBean
import com.mb.xinhua.app.data.response.UserCouponBean
import com.mb.xinhua.app.data.response.UserExtInfoBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.UserQuotaByUserIdBean
import com.mb.xinhua.app.data.response.UserSkuBean
import com.mb.xinhua.app.data.response.UserTeamBean
import com.mb.xinhua.app.data.response.V2CheckBean
import com.mb.xinhua.app.data.response.ValidPackageBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.data.response.WeChatTokenBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.WorkList
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.mb.xinhua.app.data.response.claw.XinHuaClawBootstrapBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawConfigBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawHistoryResponse
import com.mb.xinhua.app.data.response.claw.XinHuaClawQuotaBean
import com.mb.xinhua.app.data.response.wd.RelatedSpeechBean
import com.mb.xinhua.app.data.response.wd.Relatedqueryinfo
import com.mb.xinhua.app.data.response.wd.WdSearchBean
import com.mb.xinhua.app.utils.CommonUtil
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.logE
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 * Every member is reached through the object itself, and each method call creates a fresh RxHttp
 * builder, so two calls never share or reuse one request.
 */
@OptIn(ExperimentalStdlibApi::class)
object UserRepository {

    //登录
    fun login(phone: String, smsCode: String) =
        RxHttp.postJson("auth/login")
            .add("loginType", 1)
            .add("phone", phone)
            .add("smsCode", smsCode)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenBean>(typeOf<TokenBean>().javaType))

    /**
     * Uses the reified toAwait overload instead of wrapResponseParser, so ProfileRightBean is
     * decoded by whichever parser that overload selects; if it is switched to match its
     * neighbours, check that the response shape still fits.
     */
    fun profileRights() =
        RxHttp.postJson("profile/my/rights")
            .toAwait<ProfileRightBean>()

    //密码登录
    fun loginPassword(phone: String, password: String) =
        RxHttp.postJson("auth/login")
            .add("loginType", 2)
            .add("phone", phone)
            .add("password", password)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenBean>(typeOf<TokenBean>().javaType))

    //忘记密码
    fun updatePassword(password: String, code: String) =
        RxHttp.postJson("auth/updatePassword")
            .add("newPassword", password)
            .add("smsCode", code)
            .toAwait<Any>()

    //我的 使用明细
    fun useDetail(pageNo: Int = 1, pageSize: Int = 20, quotaType: String) =
        RxHttp.postJson("consume/list")
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("quotaType", quotaType)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<UseDetailBean>>(typeOf<ApiPagerResponse<UseDetailBean>>().javaType))

    //我的 增加记录
    fun useIncrease(pageNo: Int = 1, pageSize: Int = 20, quotaType: String) =
        RxHttp.postJson("consume/quota/increase")
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("quotaType", quotaType)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<UseIncreaseBean>>(typeOf<ApiPagerResponse<UseIncreaseBean>>().javaType))

    //获取上传签名 type: 上传类型
    fun getUploadSigna(type: Int) =
        RxHttp.postJson("upload/getUploadSignature")
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<UploadSignaBean>(typeOf<UploadSignaBean>().javaType))


    //意见反馈
    fun reportSave(phone: String, content: String, pictures: String) =
        RxHttp.postJson("report/save")
            .add("phone", phone)
            .add("content", content)
            .add("pictures", pictures)
            .toAwait<Any>()

    //用户额度余额
    fun userQuotaByUserId() =
        RxHttp.postJson("user/quota/balance")
            .toAwait(BaseRxHttp.wrapResponseParser<UserQuotaByUserIdBean>(typeOf<UserQuotaByUserIdBean>().javaType))

    //切换账号类型
    fun userTeamSwitching(companyId: String, type: Int) =
        RxHttp.postJson("user/team/switching")
            .add("companyId", companyId)
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    //账号团队列表
    fun userTeam() =
        RxHttp.postJson("user/user/team")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<UserTeamBean>>(typeOf<ArrayList<UserTeamBean>>().javaType))

    //创建团队
    fun userCreateTeam(name: String) =
        RxHttp.postJson("user/create/team")
            .add("teamName", name)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    //活动页配置列表
    fun activePageConfigList() =
        RxHttp.postJson("active-page-config/list")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<ActivePageConfigBean>>(typeOf<ArrayList<ActivePageConfigBean>>().javaType))

    //额度充值明细
    fun userQuotaMergeRechargeDetails() =
        RxHttp.postJson("user/quota/merge/rechargeDetails")
            .toAwait(BaseRxHttp.wrapResponseParser<RechargeDetailBean>(typeOf<RechargeDetailBean>().javaType))

    /**
     * The path starts with a slash, unlike most paths here. The body is an empty JSON object and
     * the reply is decoded as ValidPackageBean.
     */
    fun validPackage() =
        RxHttp.postJson("/user/quota/valid/package")
            .toAwait(BaseRxHttp.wrapResponseParser<ValidPackageBean>(typeOf<ValidPackageBean>().javaType))

    // packageType 为 -1 时不传该参数
    fun productSkuListAll(productType: Int, packageType: Int? = -1) = RxHttp.postJson("product/newSkuList")
        .add("productType", productType)
        .apply {
            // packageType defaults to -1, which keeps the key out of the body; any other value is
            // added. Null is not equal to -1, so a null argument takes the else branch and is sent
            // as an explicit null packageType. Example: productSkuListAll(2) sends only
            // productType 2, while productSkuListAll(2, 3) sends productType 2 and packageType 3.
            if (packageType == -1) {
                // no-op
            } else {
                // The run block only wraps the add call; apply ignores the block's result and
                // hands the same builder on to toAwait.
                run { add("packageType", packageType) }
            }
        }
        .toAwait(BaseRxHttp.wrapResponseParser<List<ProductSkuListAllBean>>(typeOf<List<ProductSkuListAllBean>>().javaType))

    /**
     * Posts to the same product/newSkuList path with the same packageType rule and result type as
     * productSkuListAll, so the two currently build identical requests; editing one does not
     * change the other.
     */
    fun productNewSkuListAll(productType: Int, packageType: Int? = -1) = RxHttp.postJson("product/newSkuList")
        .add("productType", productType)
        .apply {
            if (packageType == -1) {
                // no-op
            } else {
                run { add("packageType", packageType) }
            }
        }
        .toAwait(BaseRxHttp.wrapResponseParser<List<ProductSkuListAllBean>>(typeOf<List<ProductSkuListAllBean>>().javaType))
    /**
     * Sends only the type selector and decodes an ArrayList of DosageBean; no packageType
     * filtering applies to this call.
     */
    fun productNewDosageSkuListAll(type: Int) = RxHttp.postJson("product/newDosageSkuList")
        .add("type", type)
        .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<DosageBean>>(typeOf<ArrayList<DosageBean>>().javaType))
    /**
     * Applies the same rule, -1 means omitted, to packageType as the SKU list calls. It decodes
     * through the reified toAwait overload rather than wrapResponseParser, and its path starts
     * with a slash.
     */
    fun productQuotaCompareV2(productType: Int, packageType: Int? = -1) = RxHttp.postJson("/product/quota/compareV2")
        .add("productType", productType)
        .apply {
            if (packageType == -1) {
                // no-op
            } else {
                run { add("packageType", packageType) }
            }
        }
        .toAwait<List<ProductQuotaCompareV2Bean>>()

    /**
     * The order id goes under the key id, not orderId, and the reply is decoded as Any through the
     * reified toAwait overload rather than the wrapped parser.
     */
    fun orderQuotaDetail(orderId: String) = RxHttp.postJson("order/quota/detail")
        .add("id", orderId)
        .toAwait<Any>()

    /**
     * The whole list of OrderInvoiceRequest objects is serialised into one JSON array under
     * requestList, so one call can cover several orders; an empty list still sends an empty array.
     */
    fun orderInvoice(requestList: List<OrderInvoiceRequest>) = RxHttp.postJson("order/invoice")
        .add("requestList", requestList)
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Sends a fixed type value that callers cannot override and decodes the reply straight into
     * CompareList with the reified toAwait overload.
     */
    fun quotaCompareList() = RxHttp.postJson("quotaCompare/list")
        .add("type" ,"1622846167011393540")
        .toAwait<CompareList>()

    /**
     * Asks the dictionary endpoint for the quotaType dictionary only; dictBatchList and
     * getPolishDict cover other dictionaries through their own paths.
     */
    fun dictDataList() = RxHttp.postJson("dictData/list")
        .add("type" ,"quotaType")
        .toAwait(BaseRxHttp.wrapResponseParser<List<DictBatchChildBean>>(typeOf<List<DictBatchChildBean>>().javaType))

    /**
     * openId is sent under openidCode, the same key weChatLogin and bindWechat use. The reply is
     * decoded as TokenBean with the reified overload, unlike the auth/login calls, which use
     * wrapResponseParser.
     */
    fun wxBindPhone(phone:String,smsCode:String,openId:String,unionid:String) = RxHttp.postJson("wx/union/login")
        .add("phone", phone)
        .add("smsCode", smsCode)
        .add("openidCode", openId)
        .add("unionid", unionid)
        .toAwait<TokenBean>()

    //退出登录
    fun logout() = RxHttp.postJson("auth/logout")
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    //注销账号
    fun unRegister() = RxHttp.postJson("auth/unregister")
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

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
        // 微信 OAuth 主机：系统属性 api.host 指向本机的服务时与 API 同一主机，否则微信的
        val wxHost = System.getProperty("api.host")?.substringBefore("/api/") ?: "https://api.weixin.qq.com"
        return RxHttp.get("$wxHost/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code")
            .toAwait(SmartParser.wrap<WeChatTokenBean>(typeOf<WeChatTokenBean>().javaType))
    }

    /**
     * 微信登录
     */
    fun weChatLogin(phone: String? = "",smsCode:String?="",code: String, unionid: String): Await<TokenBean> {
        // Shares auth/login with login, loginPassword and oneClickLogin, and the body tells them
        // apart only by loginType, 3 here. phone and smsCode default to empty strings and are
        // nullable, so a null from a caller is sent as null. The WeChat code goes under
        // openidCode.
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
        // Links a WeChat identity to the account. openId travels as openidCode next to unionid,
        // matching the keys the WeChat login calls use.
        return RxHttp.postJson("wx/bind")
            .add("unionid", unionid)
            .add("openidCode", openId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 解绑微信
     */
    fun unBindWechat(): Await<Any> {
        // Takes no arguments and adds no fields, so the JSON body is empty.
        return RxHttp.postJson("wx/unbind")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * Creates a team order for one SKU. couponListBean defaults to an empty list, and then no
     * skuRequest key is sent. UserInfoCache.user must be non-null, because the double-bang throws
     * a NullPointerException before the request is finished.
     */
    fun orderPay(id: String, payChannel: Int, couponListBean: List<SelectCouponBean> = ArrayList()): Await<WechatPayBean> {

        val rxHttp = RxHttp.postJson("team/createOrder")
            .add("productSkuId", id)
            .add("payChannel", payChannel)
        if (couponListBean.isNotEmpty()) {
            rxHttp.add("skuRequest",couponListBean)
        }
        // When the cached user's payCount equals 2, the body gains activityId 5; any other
        // payCount leaves the key out. Example: payCount 2 adds activityId, payCount 1 or 3 does
        // not.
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
        // Applies the same field rules as creatOrderNew but posts to team/expectOrder. Keeping the
        // two bodies identical lets a preview and the later order be computed from the same input.
        val rxHttp = RxHttp.postJson("team/expectOrder")
        // Numbers are sent only when positive, and lists or strings only when non-empty. Example:
        // buyNum 0, seatNum 5, productSkuId "42" and empty lists give a body of seatNum 5,
        // productSkuId 42, orderType and payChannel.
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
        // orderType and payChannel are added last and without conditions, so they are present even
        // when every optional field was skipped.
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
        // Posts to team/createOrder, the same path orderPay uses, but builds the body only from
        // its arguments, without reading the cached user, and never adds activityId.
        val rxHttp =  RxHttp.postJson("team/createOrder")
        // Same inclusion rules as expectOrder: zero or negative buyNum and seatNum, and an empty
        // productSkuId or empty lists, are left out of the JSON body.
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
        // A scene of 0 leaves the scene key out; any other value, negatives included, is sent as
        // scene.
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
        // Posts a body with no fields; nothing in it names which account is affected.
        return RxHttp.postJson("user/perfect/activity")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 备案号
     */

    fun getICP(): Await<ICPBean> {
        // Reads one entry from sysconfig/content by name. The same endpoint also backs
        // queryUpAppLink, queryUpAppVersion, getWeChatQRCode, getTaskRule and
        // xinHuaClawWelcomeConfig, and each method picks its own name and result type.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "modelAndFiling")
            .toAwait(BaseRxHttp.wrapResponseParser<ICPBean>(typeOf<ICPBean>().javaType))
    }

    /**
     * 获取个人中心链接
     */
    fun queryUpAppLink(): Await<MineLinkBean> {
        // The same sysconfig/content lookup as getICP, keyed by appPersonalCenter and decoded as
        // MineLinkBean.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "appPersonalCenter")
            .toAwait(BaseRxHttp.wrapResponseParser<MineLinkBean>(typeOf<MineLinkBean>().javaType))
    }

    /**
     * 版本更新
     */
    fun queryUpAppVersion(): Await<AppUpdateInformationInfoBean> {
        // Update information comes from the generic config endpoint, so
        // AppUpdateInformationInfoBean has to match whatever JSON is stored under
        // appUpdateInformation.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "appUpdateInformation")
            .toAwait(BaseRxHttp.wrapResponseParser<AppUpdateInformationInfoBean>(typeOf<AppUpdateInformationInfoBean>().javaType))
    }

    /**
     * phone and type are forwarded unchanged; the method does not check either value.
     */
    fun send(phone: String,type:Int): Await<Any> {
        return RxHttp.postJson("sms/send")
            .add("phone", phone)
            .add("type",type)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * Sends phone and smsCode together; checkPhone sends the same pair to
     * user/verifyChangeBandCode, so the two differ only by path.
     */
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

    /**
     * An empty phone or unionid string is left out of the body, so a caller can query by either
     * one alone. Example: phone "" with a non-empty unionid posts only unionid, and both empty
     * posts an empty object.
     */
    fun queryMergeAccountInfo(phone: String, unionid: String): Await<QueryMergeInfoBean> {
        logE(phone,"HttpLog")
        logE(unionid,"HttpLog")
        val postJson = RxHttp.postJson("user/queryMergeInfo")
        if (phone.isNotEmpty()){
            postJson .add("phone", phone)
        }

        if (unionid.isNotEmpty()){
            postJson.add("unionid", unionid)
        }

        return postJson.toAwait(BaseRxHttp.wrapResponseParser<QueryMergeInfoBean>(typeOf<QueryMergeInfoBean>().javaType))
    }

    /**
     * Uses the same rule as queryMergeAccountInfo, where empty means omitted, so passing the same
     * pair submits exactly the identifiers that were queried.
     */
    fun mergeUser(phone: String, unionid: String): Await<Any> {
        val postJson = RxHttp.postJson("user/submitUserMerge")
        if (phone.isNotEmpty()){
            postJson .add("phone", phone)
        }

        if (unionid.isNotEmpty()){
            postJson.add("unionid", unionid)
        }

        return postJson.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }


    /**
     * Posts an empty body to app/bootstrap and keeps the reply untyped as Any.
     */
    fun bootStrap(): Await<Any> {
        return RxHttp.postJson("app/bootstrap")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 游客激活
     */
    fun touristSave(): Await<Any> {
        // The device identifier is read from APP.deviceUnique when the request is built, not when
        // it is awaited.
        return RxHttp.postJson("tourist/save")
            .add("equipmentNo", APP.deviceUnique)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * exchangeType is fixed at 4, so this call cannot serve any other exchange type without a new
     * parameter.
     */
    fun exchangeCode(exchangeCode: String): Await<Any> {
        return RxHttp.postJson("conversion-code/exchange")
            .add("exchangeCode", exchangeCode)
            .add("exchangeType", 4)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * 弹窗接口
     */
    fun popCompensate(): Await<CompensateBean> {
        // Sends no fields and decodes the popup data as CompensateBean.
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

    /**
     * Posts with no fields and decodes the reply as ActiveBean.
     */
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
        // Fetches the account profile with an empty body. orderPay, getUserCoupon, getSkuData and
        // getDefaultCoupon read the cached copy in UserInfoCache instead of calling this.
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
        // The unread state is decoded as an Int rather than a Boolean.
        return RxHttp.postJson("message-record/unRead")
            .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))
    }

    /**
     * 设置已读
     */
    fun read(ids: ArrayList<String>): Await<Any> {
        // The ids list is sent under the key request, the same wrapper key that deleteById,
        // docRestore and userMessageRemove use for their lists.
        return RxHttp.postJson("message-record/read")
            .add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 微信群二维码地址
     */
    fun getWeChatQRCode(): Await<String> {
        // The QR code location comes back as a plain String from the sysconfig/content lookup,
        // keyed by wechatQRCode.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "wechatQRCode")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * 获取积分任务规则
     */
    fun getTaskRule(): Await<String> {
        // Same lookup, keyed by pointRuleExplain; the rule text is returned as a String.
        return RxHttp.postJson("sysconfig/content")
            .add("name", "pointRuleExplain")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * 查询团队订单
     */
    fun queryOrder(orderNumber: String): Await<OrderSuccessBean> {
        // This call keys the order by orderNumber, while orderQuotaDetail uses id, so pass the
        // value each endpoint names.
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
        // id and isGuide are always sent. Each string field is sent only when it differs from its
        // empty default, and gender follows its own -1 rule. Example: editUserInfo(id = "7",
        // nickname = "abc", isGuide = false) sends id, nickName and isGuide only.
        return RxHttp.postJson("user/edit").apply {
            add("id", id)
            if ("" != portrait) add("portrait", portrait)
            // The nickname argument goes out under the key nickName, with a capital N.
            if ("" != nickname) add("nickName", nickname)
            // The default of -1 keeps gender out of the body. null fails the -1 test and is sent
            // as an explicit null, so passing null is not the same as leaving the argument out.
            if (gender == null || -1 != gender) add("gender", gender)
            if ("" != birthday) add("birthday", birthday)
            if ("" != sysWork) add("sysWork", sysWork)
            if ("" != areaCode) add("areaCode", areaCode)
            if ("" != areaName) add("areaName", areaName)
            // isGuide has no default and is always sent, so even an edit meant only for the
            // nickname carries a guide flag.
            add("isGuide", isGuide)
        }.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取职业列表
     */
    fun regionsQuery(): Await<ArrayList<WorkList>> {
        // Sends no fields and decodes an ArrayList of WorkList.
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
            add("pageSize", pageSize)
            add("pageNo", pageNo)
            // orderStatus 4 and the source list 1, 3, 4, 5, 6 are fixed filters that callers
            // cannot change; only the paging values and invoiceStatus vary.
            add("orderStatus", 4)
            add("source", arrayListOf(1, 3, 4, 5, 6))
            // invoiceStatus 0, the default, or any negative value leaves the filter out; a
            // positive value such as 2 is sent.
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
        // Paging only, defaulting to page 1 with 20 rows. The rows reuse OrderListBean, as
        // orderInfo does.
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
        // Pages through exchange-code records, defaulting to page 1 with 20 rows.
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
        // Message list paging. read, unRead and userMessageRemove act on the same message-record
        // resource.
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
        // key is sent as name to filter the recycle bin; pageSize and pageNo default to 20 and 1,
        // and no parentId is sent, unlike getDoc.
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
        // Deletes entries from the recycle bin. Each DeleteDocBean in ids is serialised into the
        // array under request.
        return RxHttp.postJson("document-info/delete/recycle").add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 恢复
     */
    fun docRestore(ids: ArrayList<DeleteDocBean>): Await<Any> {
        // Restores items of the same DeleteDocBean type that docDelete builds when it moves a
        // document to the recycle bin, so move, restore and delete requests all carry the same
        // item shape.
        return RxHttp.postJson("document-info/revert").add("request", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 删除消息
     */
    fun userMessageRemove(ids: String): Await<Any> {
        // The single id string is wrapped in a one-element list so the body has the list shape the
        // endpoint reads under request.
        return RxHttp.postJson("message-record/remove").add("request", arrayListOf(ids))
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 恢复音频
     */
    fun restoreAudio(ids: List<String>): Await<Any> {
        // The audio recycle calls send plain id strings under ids, while the document recycle
        // calls send DeleteDocBean objects under request.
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
        // postJsonArray makes the body a bare JSON array that holds the one ids string, rather
        // than an object with named keys.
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
        // Posts to the same smartWriting/materialSearch path as getModelEssay, always sending the
        // tag list and a fixed type. A null docType fails the -1 test and is sent as an explicit
        // null.
        return RxHttp.postJson("smartWriting/materialSearch").apply {
            add("searchDoc", key)
            add("pageSize", pageSize)
            add("pageNo", pageNo)
            // type is the string "1" here, while getMaterial sends the number 1, so the two bodies
            // hold different JSON value kinds.
            add("type", "1")
            add("tag", tag)
            // -1 means no document type filter
            if (docType == null || docType != -1) add("docType", docType)
            // When fieldOrder is true, results are ordered by the useCount field; false sends no
            // ordering key at all.
            if (fieldOrder) add("fieldOrder", "useCount")
        }.toAwait(
            BaseRxHttp.wrapResponseParser<ApiPagerResponse<ModelEssayBean>>(
                typeOf<ApiPagerResponse<ModelEssayBean>>().javaType
            )
        )
    }

    /**
     * Decodes MaterialBean pages. key goes out as searchDoc and type as the string "1".
     */
    fun famousQuotesSearch(key: String, tag: ArrayList<String>, pageNo: Int = 1, pageSize: Int = 20, fieldOrder: Boolean = false): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("searchDoc", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("type", "1")
            .apply {
                // tag is sent only when the list has at least one element and its first element is
                // not empty; later elements are not checked. Example: listOf("a") is sent, while
                // an empty list or listOf("") leaves tag out.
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
                // level -1 is left out, and any other level, 0 included, is sent. Example:
                // listByTagType(5, -1, 0) sends tagType 5 and parentId 0.
                if (level != -1) {
                    add("level", level)
                }
                // parentId is sent only when it is zero or greater, so any negative value drops
                // the parent filter.
                if (parentId >= 0) {
                    add("parentId", parentId)
                }
            }
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }
    /**
     * Posts to the same path as listByTagType but sends the tag type inside a one-element tagTypes
     * list, with no level or parent filter.
     */
    fun listByTagTypeNew(tagType: Int): Await<ArrayList<FiltrateBean>> {
        return RxHttp.postJson("smartWriting/listByTagType")
            .add("tagTypes", arrayListOf(tagType))
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }

    /**
     * Sends the node id and tagType and decodes an ArrayList of FiltrateBean, like the other tag
     * calls.
     */
    fun treeByTagType(id: Int, tagType: Int): Await<ArrayList<FiltrateBean>> {
        return RxHttp.postJson("smartWriting/treeByTagType")
            .add("id", id)
            .add("tagType", tagType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<FiltrateBean>>().javaType))
    }

    /**
     * searchDoc is nullable with an empty default, and a null is sent as null rather than left
     * out; tag is always sent, even when the list is empty.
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

    /**
     * tag, searchText and type are always sent and default to empty strings; paging defaults to
     * page 1 with 20 rows.
     */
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
     * Takes several dictionary type names in one call and keeps the reply as Any, so the caller
     * has to read its structure.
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
        // readTimeout is raised to 600000 ms, ten minutes, so the client keeps waiting for the
        // generation instead of failing at the default read timeout. current 1 and size 10 are
        // fixed. generateId and outlines are nullable and are sent as null when null.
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
        // Same body as the smartWriting generateAbstract plus num 3, the only field that differs,
        // and it also uses the ten-minute read timeout.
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
        // The body is identical to checkGenerateText's and only the path differs; both send
        // abstract, outlines and the fixed pair current 1 and size 10.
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
        // Shares its body with generateText. checkGenerateResult takes the same generateId, which
        // is how a caller looks the result up afterwards.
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
        // Only generateId is sent, and a null is sent as null; the ten-minute read timeout applies
        // here as well.
        return RxHttp.postJson("smartWriting/checkGenerateResult")
            .readTimeout(600000L)
            .add("generateId", generateId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<CheckGenerateResultBean>().javaType))
    }

    /**
     * 智能写作；生成文章
     */
    fun generateArticle(title: String, keyWords: String, type: String): Await<Any> {
        // keyWords is added only when non-empty, while title and type are always sent. Example:
        // generateArticle("T", "", "1") sends title and type only.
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
        // The whole text to continue goes in one content field, with the ten-minute read timeout.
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
            // Example: content of 25 characters gives a name made of its first 19 characters, and
            // content of 20 characters or fewer becomes the name whole.
            content.substring(0, 19)
        } else {
            content
        }
        // auditSchemeId, createType 1 and type 2 are fixed and adviceUpdateReqs is an empty list.
        // id defaults to an empty string, and a null id is sent as null.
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
     * Posts the same fixed fields to document-info/update/line as updateOnline, but sends the
     * caller's name as given instead of deriving one from content.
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

    // Each request wraps the body in the server's response envelope via wrapResponseParser.
    fun isNoviceGuide(): Await<Boolean> {
        // Returns the server's guide flag as a Boolean; updateGuide is the matching write call.
        return RxHttp.postJson("user/isNoviceGuide")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Boolean>().javaType))
    }

    /**
     * Posts to user/edit, the same path as editUserInfo, but the body holds only id and isGuide.
     */
    fun updateGuide(id: String, isGuide: Boolean): Await<Any> {
        return RxHttp.postJson("user/edit")
            .add("id", id)
            .add("isGuide", isGuide)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }


    /**
     * name carries the search key and parentId scopes the listing. parentId defaults to an empty
     * string, which is still sent.
     */
    fun getDoc(key: String, pageNo: Int = 1, pageSize: Int = 20, parentId: String = ""): Await<ApiPagerResponse<DocBean>> {
        return RxHttp.postJson("document-info/query/document")
            .add("name", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("parentId", parentId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<DocBean>>().javaType))
    }

    /**
     * Renames a document by id; the new name is sent as given, with no length check here.
     */
    fun docRename(name: String, id: String): Await<Any> {
        return RxHttp.postJson("document-info/rename")
            .add("name", name)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Moves one document to the recycle bin inside a one-element list holding DeleteDocBean(id,
     * 1); docRestore and deleteById later take beans of the same type.
     */
    fun docDelete(id: String): Await<Any> {
        return RxHttp.postJson("document-info/move/recycle")

            .add("request", arrayListOf(DeleteDocBean(id, 1)))
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Uses the documentInfo path spelling, while the list, rename and recycle calls use
     * document-info.
     */
    fun docDetail(id: String): Await<DocBean> {
        return RxHttp.postJson("documentInfo/view")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<DocBean>().javaType))
    }

    /**
     * Returns a String from the export endpoint; the method itself downloads nothing.
     */
    fun exportCommentDoc(id: String): Await<String> {
        return RxHttp.postJson("documentInfo/exportCommentDoc")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
    }

    /**
     * Starts sharing for the document and returns a ShareIdBean; docCloseShare posts the same id
     * to stop it.
     */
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
     * Searches favourites with businessType 3 and decodes ModelEssayBean pages. The sibling
     * searches below differ only in that number and in the bean type.
     */
    fun myCollectModelEssay(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 3)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ModelEssayBean>>().javaType))
    }

    /**
     * businessType 2, decoded as MaterialBean pages.
     */
    fun myCollectMaterial(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }


    /**
     * The caller chooses businessType, but the rows are always decoded as MaterialBean pages, so
     * this only fits types whose rows match that bean.
     */
    fun userFavorites(key: String, businessType: Int, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("businessType", businessType)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }

    /**
     * businessType 4, decoded as ContentBean pages.
     */
    fun myCollectStudy(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<ContentBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 4)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ContentBean>>().javaType))
    }

    /**
     * businessType 7, decoded as WDArticleDetailBean pages.
     */
    fun myCollectWendao(key: String, pageNo: Int = 1, pageSize: Int = 20): Await<ApiPagerResponse<WDArticleDetailBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("title", key)
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("businessType", 7)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<WDArticleDetailBean>>().javaType))
    }

    /**
     * Adds a favourite with the favorites flag fixed to false. businessType is passed as a String
     * here, though the search calls send it as a number.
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
     * Same as collectAdd plus dataType; collectDeleteWendao sends the matching dataType when
     * removing.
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

    /**
     * Posts only the material id to the famousQuotesPay path and keeps the reply untyped.
     */
    fun materialQuates(id: String): Await<Any> {
        return RxHttp.postJson("smartWriting/famousQuotesPay")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Returns the quick prompts as a plain list of strings, with no body fields.
     */
    fun aiQuestionAnswer(): Await<List<String>> {
        return RxHttp.postJson("aiQuestionAnswer/quick/content")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<String>>().javaType))
    }

    /**
     * Removes favourites by the id list alone, with no businessType or dataType, unlike
     * collectDeleteWendao.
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

    /**
     * A detail lookup that sends only the essay id.
     */
    fun getModelEssayDetail(id: String): Await<ModelEssayBean> {
        return RxHttp.postJson("smartWriting/materiaDetailNew")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ModelEssayBean>().javaType))
    }

    /**
     * A detail lookup that sends only the content id.
     */
    fun getLearningGardenDetail(id: String): Await<ContentBean> {
        return RxHttp.postJson("smartWriting/learningGardenDetailNew")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ContentBean>().javaType))
    }

    /**
     * Deducts a fixed amount of 1 from a fixed quotaType 12, and the caller can choose neither.
     */
    fun userModelEssay(): Await<Any> {
        return RxHttp.postJson("userQuota/deduct")
            .add("amount", 1)
            .add("quotaType", 12)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Records one unit, quota 1, against the quotaType the caller passes.
     */
    fun userQuotaStatistics(quotaType: Int): Await<Any> {
        return RxHttp.postJson("userQuotaStatistics/add")
            .add("quota",1)
            .add("quotaType", quotaType)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * Reuses the famousQuotesSearch list path with only an id, so the detail comes back as a paged
     * response and the caller has to take the item out of its list.
     */
    fun getMaterialDetail(id: String): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))
    }

    /*
     * Every method builds a JSON POST through RxHttp and returns an Await instead of a parsed value,
     * so callers pick the coroutine scope and handle the failure. Each parser is given
     * typeOf<...>().javaType, not a plain class, so generic arguments such as
     * ApiPagerResponse<ModelEssayBean> or List<SpaceBean> reach the parser intact. A raw class would
     * lose them and the list items would not come back as beans. javaType is experimental, which is
     * why the file opts in to ExperimentalStdlibApi. Calls typed Await<Any> only signal success or
     * failure, and their body is not mapped to a bean. Fields set with defaults or fixed values, such
     * as an empty nickName or docType, are still sent, not left out. deptMemberNotice and
     * findCompanyMemberList post to the same path and differ only in accountCode, 3 versus 1.
     * exitSpace and removeSpaceMember also share one path and send the same fields. deptMemberDelete
     * sends its single userId under the key "users", together with operationType 0.
     */
    //智能写作
    fun getModelEssay(key: String, pageNo: Int = 1, docType: String = "", randomSearch: Boolean = false, pageSize: Int = 20, tag: ArrayList<String> = ArrayList<String>()
    ): Await<ApiPagerResponse<ModelEssayBean>> = RxHttp.postJson("smartWriting/materialSearch")
        .add("searchDoc", key)
        .add("pageNo", pageNo)
        .add("docType", docType)
        .add("randomSearch", randomSearch)
        .add("pageSize", pageSize)
        .add("tag", tag).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ModelEssayBean>>().javaType))


    /**
     * Same path as famousQuotesSearch, but randomSearch is sent and tag is always included,
     * without the first-element check that famousQuotesSearch applies.
     */
    fun getMaterial(key: String, pageNo: Int = 1, randomSearch: Boolean = false, pageSize: Int = 20, tag: ArrayList<String> = ArrayList<String>()
    ): Await<ApiPagerResponse<MaterialBean>> = RxHttp.postJson("smartWriting/famousQuotesSearch")
        .add("searchDoc", key)
        .add("pageNo", pageNo)
        .add("randomSearch", randomSearch)
        .add("pageSize", pageSize)
        .add("type",1)
        .add("tag", tag).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))

    //专家团队列表
    fun getExpertList(templateType:Int): Await<ArrayList<ExpertInfoBean>>
            = RxHttp.postJson("smartWriting/templateList")
        .add("templateType",templateType).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<ExpertInfoBean>>().javaType))

    // 一键登录
    fun oneClickLogin(loginToken: String): Await<TokenBean> =
        RxHttp.postJson("auth/login")
            .add("loginType", 7)
            .add("loginToken", loginToken)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<TokenBean>().javaType))

    //同意新成员申请
    fun deptMemberPass(companyId: String, id: String): Await<Any> =
        RxHttp.postJson("deptMember/pass")
            .add("companyId", companyId)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //再次发送消息
    fun onceMoreSedMessage(companyId: String, id: String): Await<Any> =
        RxHttp.postJson("deptMember/onceMoreSedMessage")
            .add("companyId", companyId)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //邀请成员
    fun deptMemberCreate(companyId: String, phones: String): Await<Any> =
        RxHttp.postJson("deptMember/create")
            .add("companyId", companyId)
            .add("phones", phones)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //取消
    fun deptMemberCancel(id: String): Await<Any> =
        RxHttp.postJson("deptMember/cancel")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除成员
    fun deptMemberDelete(companyId: String, userId: String): Await<Any> =
        RxHttp.postJson("deptMember/delete")
            .add("companyId", companyId)
            .add("operationType", 0)
            .add("users", userId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //修改成员角色
    fun deptMemberRoleUpdate(companyId: String, roleCode : String ,userId: String): Await<Any> =
        RxHttp.postJson("deptMemberRole/update")
            .add("companyId", companyId)
            .add("roleCode", roleCode)
            .add("userId", userId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //新成员 待同意列表
    fun deptMemberNotice(companyId: String): Await<ApiPagerResponse<FindCompanyMemberListBean>> =
        RxHttp.postJson("deptMember/findCompanyMemberList")
            .add("companyId", companyId)
            .add("nickName", "")
            .add("accountCode", 3)
            .add("roleCode", "0")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<FindCompanyMemberListBean>>().javaType))

    //成员列表
    fun findCompanyMemberList(companyId: String): Await<ApiPagerResponse<FindCompanyMemberListBean>> =
        RxHttp.postJson("deptMember/findCompanyMemberList")
            .add("companyId", companyId)
            .add("nickName", "")
            .add("accountCode", 1)
            .add("roleCode", "0")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<FindCompanyMemberListBean>>().javaType))

    //查询团队信息
    fun findCompanyInfo(id: String): Await<FindCompanyBean> =
        RxHttp.postJson("companyInfo/findCompanyInfo")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<FindCompanyBean>().javaType))

    //空间列表
    fun getSpaceList(companyId: String): Await<List<SpaceBean>> =
        RxHttp.postJson("group-namespace/find/list")
            .add("companyId",companyId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<SpaceBean>>().javaType))


    //新建空间
    fun createSpace(companyId: String,name:String): Await<Any> =
        RxHttp.postJson("group-namespace/create")
            .add("companyId", companyId)
            .add("name", name)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //修改空间名称
    fun updateNameSpace(companyId: String,name:String,id:String): Await<Any> =
        RxHttp.postJson("group-namespace/edit")
            .add("companyId", companyId)
            .add("name", name)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除空间
    fun deleteSpace(companyId: String,groupNamespaceId:String): Await<Any> =
        RxHttp.postJson("group-namespace/remove")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //退出空间
    fun exitSpace(companyId: String,groupNamespaceId:String,users:String): Await<Any> =
        RxHttp.postJson("group-namespace-member/remove")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .add("users", users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //获取空间成员
    fun getSpaceMember(companyId: String,groupNamespaceId: String): Await<List<SpaceMemberBean>> =
        RxHttp.postJson("group-namespace-member/member/list")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<SpaceMemberBean>>().javaType))

    //获取团队中所有成员
    fun getCompanyMember(companyId: String): Await<ApiPagerResponse<CompanyMemberBean>> =
        RxHttp.postJson("group-namespace-member/findUsers")
            .add("companyId",companyId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<CompanyMemberBean>>().javaType))

    //添加空间成员
    fun addSpaceMember(companyId: String,groupNamespaceId: String, users: String): Await<Any> =
        RxHttp.postJson("group-namespace-member/create")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .add("users",users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除空间中的成员
    fun removeSpaceMember(companyId: String, groupNamespaceId: String,users : String): Await<Any> =
        RxHttp.postJson("group-namespace-member/remove")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .add("users",users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //拷贝文档至团队空间
    fun copyDocToSpace(companyId: String, docIds: String,groupNamespaceId: String): Await<Any> =
        RxHttp.postJson("spaceDocument/copy")
            .add("companyId",companyId)
            .add("docIds",docIds)
            .add("groupNamespaceId",groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    /**
     * Sends the same three fields as copyDocToSpace but to spaceDocument/move. docIds is a single
     * String, not a list.
     */
    fun moveDocToSpace(companyId: String, docIds: String, groupNamespaceId: String): Await<Any> {
        return RxHttp.postJson("spaceDocument/move")
            .add("companyId", companyId)
            .add("docIds", docIds)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 修改文档名称
     */
    fun updateSpaceDocName(id: String, name: String): Await<Any> {
        // Renames a space document by its id alone, with no companyId or space id.
        return RxHttp.postJson("spaceDocument/updateDocument")
            .add("id", id)
            .add("name", name)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * 删除知识库内的文档
     */
    fun removeSpaceDoc(companyId: String, docIds: String, groupNamespaceId: String): Await<Any> {
        // Sends the same three fields as the copy and move calls, to spaceDocument/remove.
        return RxHttp.postJson("spaceDocument/remove")
            .add("companyId", companyId)
            .add("docIds", docIds)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    }

    /**
     * name filters the documents within one space of one company and is always sent.
     */
    fun getSpaceDoc(
        companyId: String,
        groupNamespaceId: String,
        name: String,
    ): Await<List<SpaceDocBean>> {
        return RxHttp.postJson("spaceDocument/findDocumentList")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .add("name", name)
            .toAwait(BaseRxHttp.wrapResponseParser<List<SpaceDocBean>>(typeOf<List<SpaceDocBean>>().javaType))
    }

    /**
     * 创建知识库内文档
     */
    fun createSpaceDoc(
        companyId: String,
        groupNamespaceId: String,
    ): Await<CreateSpaceDocBean> {
        // Creates a document from the company and space ids alone; no name is sent.
        return RxHttp.postJson("spaceDocument/createDocument")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser<CreateSpaceDocBean>(typeOf<CreateSpaceDocBean>().javaType))
    }

    /**
     * 文档分享详情
     */
    fun docShareDetail(
        documentId: String,
    ): Await<ShareDetailBean> {
        // Requests share details by documentId; updateDocShare changes the status and returns the
        // same ShareDetailBean type.
        return RxHttp.postJson("document/share/generate")
            .add("documentId", documentId)
            .toAwait(BaseRxHttp.wrapResponseParser<ShareDetailBean>(typeOf<ShareDetailBean>().javaType))
    }

    /**
     * 修改分享状态
     */
    fun updateDocShare(
        documentId: String,
        shareStatus: Int,
    ): Await<ShareDetailBean> {
        // shareStatus is forwarded unchanged with the documentId.
        return RxHttp.postJson("document/share/maintain")
            .add("documentId", documentId)
            .add("shareStatus", shareStatus)
            .toAwait(BaseRxHttp.wrapResponseParser<ShareDetailBean>(typeOf<ShareDetailBean>().javaType))
    }

    /**
     * 提问
     */
    fun wisdomAnswer(
        content: String,
        qaId: String?,
    ): Await<WisdowAnswerBean> {
        // Tags the request with its own path so it can be matched by that tag. qaId is sent as
        // null when the caller has none, and the answer is decoded through the reified toAwait
        // overload.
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
        // Empty body; decoded with the reified overload as a list of MobileToolBean.
        return RxHttp.postJson("mobile/config/tool/list")
            .toAwait<List<MobileToolBean>>()
    }

    /**
     * Fetches question and answer history for one sessionId; talkHistory lists the sessions
     * themselves, filtered by mode.
     */
    fun wisdomAnswerHistory(sessionId: String): Await<List<AnswerHistoryBean>> {
        return RxHttp.postJson("/userBrowseRecord/qaPage")
            .add("sessionId",sessionId)
            .toAwait(BaseRxHttp.wrapResponseParser<List<AnswerHistoryBean>>(typeOf<List<AnswerHistoryBean>>().javaType))
    }

    fun talkHistory(mode: Int): Await<List<TalkHistoryBean>> {
        return RxHttp.postJson("/userBrowseRecord/sessionPage")
            .add("mode",mode)
            .toAwait(BaseRxHttp.wrapResponseParser<List<TalkHistoryBean>>(typeOf<List<TalkHistoryBean>>().javaType))
    }

    /**
     * 获取热词
     */
    fun getHotwords(): Await<ApiPagerNewResponse<HotWordBean>> {
        // Requests only page 1 with size 6; neither value can be changed by the caller.
        return RxHttp.postJson("wd/getHotwords")
            .add("page", 1)
            .add("size", 6)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerNewResponse<HotWordBean>>(typeOf<ApiPagerNewResponse<HotWordBean>>().javaType))
    }
    /**
     * 热门问题
     */
    fun getHotQuestions(page:Int): Await<ApiPagerNewResponse<HotQuestionBean>> {
        // The page varies, but size stays fixed at 6.
        return RxHttp.postJson("wd/getHotQuestions")
            .add("page", page)
            .add("size", 6)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerNewResponse<HotQuestionBean>>(typeOf<ApiPagerNewResponse<HotQuestionBean>>().javaType))
    }


    // 获取首页的推荐
    fun homeRecommend() :Await<List<WisdomRecommendBean>>{
        // Empty body; the recommendations are decoded as a list of WisdomRecommendBean.
        return RxHttp.postJson("mobile/config/home/list")
            .toAwait(BaseRxHttp.wrapResponseParser<List<WisdomRecommendBean>>(typeOf<List<WisdomRecommendBean>>().javaType))
    }

    /**
     * 新华爪 / claw-chat 接口
     */
    fun xinHuaClawBootstrap(): Await<XinHuaClawBootstrapBean> {
        // Starts the claw-chat calls with an empty body. The later claw-chat calls name the
        // conversation by a session id, passed in the X-Claw-Session-Id header or, for session
        // detail, in the path.
        return RxHttp.postJson("claw-chat/session/bootstrap")
            .toAwait(BaseRxHttp.wrapResponseParser<XinHuaClawBootstrapBean>(typeOf<XinHuaClawBootstrapBean>().javaType))
    }

    /**
     * Reads clawChatFrontendConfig from sysconfig/content through the reified overload, while
     * getICP and the other lookups on that endpoint use wrapResponseParser.
     */
    fun xinHuaClawWelcomeConfig(): Await<XinHuaClawConfigBean> {
        return RxHttp.postJson("sysconfig/content")
            .add("name", "clawChatFrontendConfig")
            .toAwait<XinHuaClawConfigBean>()
    }

    /**
     * A GET with the session id placed in the path, decoded into the same XinHuaClawBootstrapBean
     * type that the bootstrap call returns.
     */
    fun xinHuaClawSessionDetail(sessionId: String): Await<XinHuaClawBootstrapBean> {
        return RxHttp.get("claw-chat/sessions/$sessionId")
            .toAwait(BaseRxHttp.wrapResponseParser<XinHuaClawBootstrapBean>(typeOf<XinHuaClawBootstrapBean>().javaType))
    }

    /**
     * Posts an empty body; the session is named only by the X-Claw-Session-Id header.
     */
    fun xinHuaClawQuota(sessionId: String): Await<XinHuaClawQuotaBean> {
        return RxHttp.postJson("claw-chat/check/quota")
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait(BaseRxHttp.wrapResponseParser<XinHuaClawQuotaBean>(typeOf<XinHuaClawQuotaBean>().javaType))
    }

    fun xinHuaClawUpload(sessionId: String, uri: Uri): Await<XinHuaClawAttachment> {
        // Sends a multipart form, not JSON. The content behind uri is read through appContext and
        // attached as the part named file, and the reply becomes an XinHuaClawAttachment that
        // xinHuaClawSendMessage can include later.
        return RxHttp.postForm("claw-chat/upload")
            .addHeader("X-Claw-Session-Id", sessionId)
            .addPart(appContext, "file", uri)
            .toAwait(BaseRxHttp.wrapResponseParser<XinHuaClawAttachment>(typeOf<XinHuaClawAttachment>().javaType))
    }

    fun xinHuaClawSendMessage(
        sessionId: String,
        message: String,
        idempotencyKey: String,
        attachments: List<XinHuaClawAttachment> = emptyList(),
    ): Await<Any> {
        // message, idempotencyKey and attachments are always sent, and the default empty
        // attachments list still goes out as an empty array. The idempotencyKey comes from the
        // caller; the method does not create one.
        return RxHttp.postJson("claw-chat/messages")
            .addHeader("X-Claw-Session-Id", sessionId)
            .add("message", message)
            .add("idempotencyKey", idempotencyKey)
            .add("attachments", attachments)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Abort is keyed only by the session header and sends no fields.
     */
    fun xinHuaClawAbort(sessionId: String): Await<Any> {
        return RxHttp.postJson("claw-chat/messages/abort")
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 新华爪编辑器保存时使用的文档 id；为空时调用方改用 "clawbot"
     */
    var omniOfficeId: String = ""

    /**
     * 新华爪编辑器内容保存为在线文档，title 作为文档名发送
     */
    fun xinHuaClawSaveLine(id: String, title: String, content: String, type: String): Await<UpdateOnlineBean> {
        // Posts to the same document-info/update/line path as updateOnline, but with only id,
        // name, content and type; none of updateOnline's fixed fields, such as auditSchemeId, are
        // added.
        return RxHttp.postJson("document-info/update/line")
            .add("id", id)
            .add("name", title)
            .add("content", content)
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<UpdateOnlineBean>().javaType))
    }

    fun xinHuaClawHistory(
        sessionId: String,
        cursor: String? = null,
    ): Await<XinHuaClawHistoryResponse> {
        var url = "claw-chat/messages/history"
        // The query string is built by hand with a fixed limit of 50. A null, empty or
        // whitespace-only cursor asks for the first page; otherwise the cursor is percent-encoded
        // so characters such as & or = cannot break the query. Example: cursor "a&b" gives
        // cursor=a%26b&limit=50.
        url = if (cursor.isNullOrBlank()) {
            "$url?limit=50"
        } else {
            "$url?cursor=${Uri.encode(cursor)}&limit=50"
        }
        // Sent as a GET, so every parameter is in the URL and only the session id goes in a
        // header.
        return RxHttp.get(url)
            .addHeader("X-Claw-Session-Id", sessionId)
            .toAwait(BaseRxHttp.wrapResponseParser<XinHuaClawHistoryResponse>(typeOf<XinHuaClawHistoryResponse>().javaType))
    }

    /**
     * 问道问答
     */
    fun wdQaSearch(
        mode: Int,
        qs: String,
    ): Await<WdSearchBean> {
        // Tagged wendao, the same tag used by the related speech, question, article and outline
        // calls, so all of them can be matched together by that one tag.
        return RxHttp.postJson("wd/qaSearch")
            .tag("wendao")
            .add("mode", mode)
            .add("qs", qs)
            .toAwait(BaseRxHttp.wrapResponseParser<WdSearchBean>(typeOf<WdSearchBean>().javaType))
    }

    // Each method builds a JSON POST request and wraps it in an Await that parses the
    // response body through the app's response wrapper parser.
    fun queryRelatedSpeechList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        // addAll merges the JSON that Gson builds from bean into the body, so each field of
        // Relatedqueryinfo becomes a top-level key; Gson leaves null fields out by default.
        return RxHttp.postJson("wd/queryRelatedSpeechList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    /**
     * Same serialised Relatedqueryinfo body and result type as queryRelatedSpeechList; only the
     * path differs.
     */
    fun queryRelatedQuestionList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        return RxHttp.postJson("wd/queryRelatedQuestionList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    /**
     * Sends only two fields, kgtyps fixed at 0 and the bean's topicuid under uid, and decodes a
     * list rather than one bean.
     */
    fun getKGOutlineList(bean: Relatedqueryinfo): Await<List<RelatedSpeechBean>> {
        return RxHttp.postJson("wd/getKGOutlineList").tag("wendao")
            .add("kgtyps", 0).add("uid", bean.topicuid)
            .toAwait(BaseRxHttp.wrapResponseParser<List<RelatedSpeechBean>>(typeOf<List<RelatedSpeechBean>>().javaType))
    }

    /**
     * A third variant with the same serialised body and RelatedSpeechBean result, against the
     * article path.
     */
    fun queryRelatedArticleList(bean: Relatedqueryinfo): Await<RelatedSpeechBean> {
        return RxHttp.postJson("wd/queryRelatedArticleList").tag("wendao")
            .addAll(Gson().toJson(bean))
            .toAwait(BaseRxHttp.wrapResponseParser<RelatedSpeechBean>(typeOf<RelatedSpeechBean>().javaType))
    }

    /**
     * 热搜词
     */
    fun searchHotKey(): Await<List<SearchHotKeyWordBean>> {
        // Empty body; the keywords come back as a list of SearchHotKeyWordBean.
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
        // Sends only the manuscript id.
        return RxHttp.postJson("ai-writing/manuscript/detail").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ManuscriptDetailBean>(typeOf<ManuscriptDetailBean>().javaType))
    }

    /**
     * 关键词
     */
    fun generateKeywords(title: String): Await<ArrayList<String>> {
        // num is fixed at 5, so every call asks for five keywords for the title.
        return RxHttp.postJson("ai-new-writing/generate/keywords").add("title", title).add("num", 5)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<String>>(typeOf<ArrayList<String>>().javaType))
    }

    /**
     * 关键信息
     */
    fun generateInfo(title: String, infoName: String, keywords: List<String>): Await<String> {
        // keywords is sent as a JSON array next to title and infoName, and the generated text
        // comes back as a String.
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
        // Overloads the earlier generateAbstract by parameter list. This one posts to
        // ai-new-writing, returns a GenerateAbstractBean and does not raise the read timeout.
        // supplyInfo is serialised as a nested object, and the tag equals the path.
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
        // Overload of generateOutlines for ai-new-writing, keyed by abstractInfo and generateId
        // and tagged with its path.
        return RxHttp.postJson("ai-new-writing/generate/outlines")
            .add("abstractInfo", abstractInfo).add("generateId", generateId)
            .tag("ai-new-writing/generate/outlines")
            .toAwait(BaseRxHttp.wrapResponseParser<GenerateOutlinesBean>(typeOf<GenerateOutlinesBean>().javaType))
    }

    /**
     * Posts the outline beans with the generateId and decodes the reply as V2CheckBean.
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
        // Overload of generateText for ai-new-writing. It sends the abstract, outline, keyword and
        // supply data plus turnoverId, is tagged with its path and keeps the default read timeout.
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
     * Sends the same five fields as the ai-new-writing generateAbstract, but to
     * ai-writing/save/task, and returns a SaveTaskBean.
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
     * Requests limit 1 and decodes the reply as a list of DocumentInfo.
     */
    fun documentInfoLatest(): Await<List<DocumentInfo>> {
        return RxHttp.postJson("document-info/recommendation/page")
            .add("limit", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<List<DocumentInfo>>(typeOf<List<DocumentInfo>>().javaType))
    }

    /**
     * pageSize is fixed at 10; only pageNo varies.
     */
    fun getHomeRecommend(pageNo: Int): Await<HomeArticleBean> {
        return RxHttp.postJson("smartWriting/learning-garden/home/recommend").add("pageSize", 10).add("pageNo", pageNo)
            .toAwait(BaseRxHttp.wrapResponseParser<HomeArticleBean>(typeOf<HomeArticleBean>().javaType))
    }

    /**
     * Forwards the caller's dictionary type and decodes a list of PolishDictBean.
     */
    fun getPolishDict(type: String): Await<List<PolishDictBean>> {
        return RxHttp.postJson("sys_dict_data/list").add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<List<PolishDictBean>>(typeOf<List<PolishDictBean>>().javaType))
    }

    /**
     * Posts type template to its own template/list path rather than calling getPolishDict with
     * that type.
     */
    fun getTemplateDict(): Await<List<PolishDictBean>> {
        return RxHttp.postJson("sys_dict_data/template/list").add("type", "template")
            .toAwait(BaseRxHttp.wrapResponseParser<List<PolishDictBean>>(typeOf<List<PolishDictBean>>().javaType))
    }

    /**
     * optimizes and styleLanguages go out as JSON arrays and length as a String. resultsNumber is
     * fixed at 1, and the result is decoded as a single String.
     */
    fun aiPolishing(content: String, length: String, optimizes: List<String>, styleLanguages: List<String>): Await<String> {
        return RxHttp.postJson("writing-tool/ai/polishing").add("content", content).add("length", length)
            .add("optimizes", optimizes)
            .add("styleLanguages", styleLanguages)
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * Same fixed resultsNumber of 1; the extra instruction text goes in rewritingContent.
     */
    fun aiRewriting(content: String, length: String, rewritingContent: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/rewriting").add("content", content).add("length", length)
            .add("rewritingContent", rewritingContent)
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * wordsNumber is a String, not an Int. referenceMaterial is always sent blank and
     * resultsNumber is 1.
     */
    fun aiExtend(content: String, expansionRequirements: String, wordsNumber: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/extend").add("content", content)
            .add("expansionRequirements", expansionRequirements)
            .add("wordsNumber", wordsNumber)
            .add("referenceMaterial", "")
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * Same body as aiExtend; only the path differs.
     */
    fun aiContinued(content: String, expansionRequirements: String, wordsNumber: String): Await<String> {
        return RxHttp.postJson("writing-tool/ai/continued/writing").add("content", content)
            .add("expansionRequirements", expansionRequirements)
            .add("wordsNumber", wordsNumber)
            .add("referenceMaterial", "")
            .add("resultsNumber", 1)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * The same body again, against the imitating path.
     */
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

    /**
     * Only content, wordsNumber and the fixed resultsNumber 1 are sent.
     */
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

    /**
     * Here the caller sets resultsNumber and outlineNumber, and the reply is a list of strings
     * rather than a single one.
     */
    fun aiOutline(
        content: String,
        imitationExample: String,
        outlineNumber: Int,
        resultsNumber: Int,
        contentTabs: Int
    ): Await<List<String>> {
        return RxHttp.postJson("writing-tool/ai/outline")
            .add("content", content)
            .add("contentTabs", contentTabs)
            .add("imitationExample", imitationExample)
            .add("outlineNumber", outlineNumber)
            .add("resultsNumber", resultsNumber)
            .toAwait(BaseRxHttp.wrapResponseParser<List<String>>(typeOf<List<String>>().javaType))
    }

    /**
     * Lists the saved tool history for one type.
     */
    fun aiHistory(
        type: Int
    ): Await<List<AiHistoryResultBean>> {
        return RxHttp.postJson("writing-tool/template/history/all/list")
            .add("type", type)
            .toAwait(BaseRxHttp.wrapResponseParser<List<AiHistoryResultBean>>(typeOf<List<AiHistoryResultBean>>().javaType))
    }

    /**
     * Empty body; decoded as a list of ToolContentBean.
     */
    fun getTool(): Await<List<ToolContentBean>> {
        return RxHttp.postJson("adslots/tool/page").toAwait(BaseRxHttp.wrapResponseParser<List<ToolContentBean>>(typeOf<List<ToolContentBean>>().javaType))
    }

    /**
     * Empty body; decoded as a list of AdSlotsVo.
     */
    fun getAdslots(): Await<List<AdSlotsVo>> {
        return RxHttp.postJson("adslots/list").toAwait(BaseRxHttp.wrapResponseParser<List<AdSlotsVo>>(typeOf<List<AdSlotsVo>>().javaType))
    }

    /**
     * The default page size is 10 here, not the 20 used by most list calls.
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

    /**
     * Same paging defaults as invitationRecord, on the receive/list path.
     */
    fun invitationReceiveRecord(
        pageNo: Int = 1,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<ReceiveRecordBean>> {
        return RxHttp.postJson("user-invitation-record/receive/list")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ReceiveRecordBean>>(typeOf<ApiPagerResponse<ReceiveRecordBean>>().javaType))
    }

    /**
     * Claims several invitation records at once by their ids.
     */
    fun invitationReceive(
        ids: ArrayList<String>
    ): Await<Any> {
        return RxHttp.postJson("user-invitation-record/receive")
            .add("ids", ids)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Returns the invitation code as a String.
     */
    fun invitationCode(): Await<String> {
        return RxHttp.postJson("user-invitation-record/program/code").toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }

    /**
     * Decoded as an ArrayList of String, not a number.
     */
    fun getUnReceiveCount(): Await<ArrayList<String>> {
        return RxHttp.postJson("user-invitation-record/not/receive").toAwait(BaseRxHttp.wrapResponseParser<ArrayList<String>>(typeOf<ArrayList<String>>().javaType))
    }

    /**
     * Requests page 1 with 100 rows in one call; records past the first 100 are not requested.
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
     * userId is read from the cached user when the request is built. With no cached user the ?.
     * call yields null, and userId is sent as null.
     */
    fun getUserCoupon(): Await<UserCouponBean> {
        return RxHttp.postJson("team/userCoupon")
            .add("userId", UserInfoCache.getUser()?.id)
            .toAwait(BaseRxHttp.wrapResponseParser<UserCouponBean>(typeOf<UserCouponBean>().javaType))
    }

    /**
     * productType is fixed at 2; only skuId varies.
     */
    fun getItemEcho(
        skuId: String
    ): Await<ArrayList<EchoBean>> {
        return RxHttp.postJson("team/itemEcho")
            .add("skuId", skuId)
            .add("productType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<EchoBean>>(typeOf<ArrayList<EchoBean>>().javaType))
    }

    /**
     * Same cached userId rule as getUserCoupon: a missing user sends userId as null.
     */
    fun getSkuData(): Await<ArrayList<UserSkuBean>> {
        return RxHttp.postJson("team/skuData")
            .add("userId", UserInfoCache.getUser()?.id)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<UserSkuBean>>(typeOf<ArrayList<UserSkuBean>>().javaType))
    }

    /**
     * Empty body; decoded as CurrentSkuBean.
     */
    fun getCurrentSku(): Await<CurrentSkuBean> {
        return RxHttp.postJson("team/currentEffectiveSku")
            .toAwait(BaseRxHttp.wrapResponseParser<CurrentSkuBean>(typeOf<CurrentSkuBean>().javaType))
    }

    /**
     * Sends the cached user's id, which may be null, together with the chosen productSkuId.
     */
    fun getDefaultCoupon(
        productSkuId: String
    ): Await<ArrayList<CouponBean>> {
        return RxHttp.postJson("team/defaultCoupon")
            .add("userId", UserInfoCache.getUser()?.id)
            .add("productSkuId", productSkuId)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<CouponBean>>(typeOf<ArrayList<CouponBean>>().javaType))
    }

    /**
     * count is passed as a String and productType is fixed at 2.
     */
    fun getTeamList(count: String): Await<ArrayList<ProductSkuListAllBean>> {
        return RxHttp.postJson("product/teamList")
            .add("count", count)
            .add("productType", 2)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<ProductSkuListAllBean>>(typeOf<ArrayList<ProductSkuListAllBean>>().javaType))
    }
    fun newYearActive(): Await<NewYearBean> {
        return RxHttp.postJson("active-page-config/new/year/activeList").toAwait(BaseRxHttp.wrapResponseParser<NewYearBean>(typeOf<NewYearBean>().javaType))
    }
    /**
     * Looks up one writing topic by id.
     */
    fun getThematicDetail(id: String): Await<ThematicBean> {
        return RxHttp.postJson("writing-topic/detail")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ThematicBean>(typeOf<ThematicBean>().javaType))
    }
    /**
     * Undoes courseArticleFavorites; both send only the article id.
     */
    fun courseArticleCancelFavorites(id: String): Await<Any> {
        return RxHttp.postJson("course/articleCancelFavorites")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * Undoes courseArticlePraise; both send only the article id.
     */
    fun courseArticleCancelPraise(id: String): Await<Any> {
        return RxHttp.postJson("course/articleCancelPraise")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * Posts the comment text under message, together with the article id.
     */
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

    // Request methods for course articles, course details, favorites,
    // speech scenes, popups, points and tasks. Each method builds a JSON post, wraps the
    // expected response type and returns it as an awaitable result.
    fun courseArticlePage(
        pageNo: Int,
        onlyNotLearn: Int,
        courseId: String,
        timeRange: TimeRange,
        pageSize: Int
    ): Await<ApiPagerResponse<CourseArticleBean>> {
        // pageNo, pageSize, onlyNotLearn and courseId are always sent; a time window is added only
        // for MONTH and WEEK.
        return RxHttp.postJson("course/articlePage")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("onlyNotLearn", onlyNotLearn)
            .add("courseId", courseId)
            .apply {
                // MONTH asks CommonUtil.getStartAndEndTime for 30 and WEEK for 7. The pair's first
                // value is sent as startTime and its second as endTime. Any other TimeRange sends
                // neither key.
                if (timeRange == TimeRange.MONTH) {
                    val endDate = CommonUtil.getStartAndEndTime(30)
                    add("endTime", endDate.second)
                    add("startTime", endDate.first)
                } else if (timeRange == TimeRange.WEEK) {
                    val endDate = CommonUtil.getStartAndEndTime(7)
                    add("endTime", endDate.second)
                    add("startTime", endDate.first)
                }
            }
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<CourseArticleBean>>(typeOf<ApiPagerResponse<CourseArticleBean>>().javaType))

    }

    fun courseArticlePraise(id: String): Await<Any> {
        return RxHttp.postJson("course/articlePraise")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Decoded through the reified toAwait overload, while the other course article calls use
     * wrapResponseParser.
     */
    fun courseArticleShare(id: String): Await<Any> {
        return RxHttp.postJson("course/articleShare")
            .add("id", id)
            .toAwait<Any>()
    }

    /**
     * Course detail by id, decoded as HomeCourseInfoBean.
     */
    fun courseDetail(id: String): Await<HomeCourseInfoBean> {
        return RxHttp.postJson("course/detail")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<HomeCourseInfoBean>(typeOf<HomeCourseInfoBean>().javaType))
    }

    /**
     * Marks the course with this id as finished.
     */
    fun courseLearnFinish(id: String): Await<Any> {
        return RxHttp.postJson("course/learnFinish")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Empty body; decoded as HomeCourseBean.
     */
    fun getHomeRecommendCourse(): Await<HomeCourseBean> {
        return RxHttp.postJson("course/homeRecommend")
            .toAwait(BaseRxHttp.wrapResponseParser<HomeCourseBean>(typeOf<HomeCourseBean>().javaType))
    }

    /**
     * Empty body; decoded as HomeRecommendBean.
     */
    fun getHomeRecommendList(): Await<HomeRecommendBean> {
        return RxHttp.postJson("home-recommended/appList")
            .toAwait(BaseRxHttp.wrapResponseParser<HomeRecommendBean>(typeOf<HomeRecommendBean>().javaType))
    }
    /**
     * Returns the count as a String, not a number.
     */
    fun getStudyCount(): Await<String> {
        return RxHttp.postJson("smartWriting/learningGarden/getLastWeekAddCount")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    }


    /**
     * Empty body; decoded as a list of HomeThematicBean.
     */
    fun getHomeThematic(): Await<List<HomeThematicBean>> {
        return RxHttp.postJson("writing-topic/appHome")
            .toAwait(BaseRxHttp.wrapResponseParser<List<HomeThematicBean>>(typeOf<List<HomeThematicBean>>().javaType))
    }

    /**
     * Uses wrapResponseParser, while getWdQuestionDetail uses the reified overload for the same
     * bean type.
     */
    fun getWdArticleDetail(uid: String): Await<WDArticleDetailBean> {
        return RxHttp.postJson("wd/getArticleDetailNew")
            .add("uid", uid)
            .toAwait(BaseRxHttp.wrapResponseParser<WDArticleDetailBean>(typeOf<WDArticleDetailBean>().javaType))
    }

    /**
     * Sends uid and decodes through the reified toAwait overload.
     */
    fun getWdQuestionDetail(uid: String): Await<WDArticleDetailBean> {
        return RxHttp.postJson("wd/getQuestionDetailNew")
            .add("uid", uid)
            .toAwait<WDArticleDetailBean>()
    }

    /**
     * Empty body; decoded as a list of FavoritesCourseBean.
     */
    fun getFavoritesCourse(): Await<List<FavoritesCourseBean>> {
        return RxHttp.postJson("course/favoritesCourse")
            .toAwait(BaseRxHttp.wrapResponseParser<List<FavoritesCourseBean>>(typeOf<List<FavoritesCourseBean>>().javaType))
    }

    /**
     * Searches favourites with businessType 6. Unlike the other favourite searches, it also scopes
     * the rows by courseId.
     */
    fun getFavoritesCourseArticle(
        courseId: String,
        key: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<ContentBean>> {
        return RxHttp.postJson("user-favorites/search")
            .add("courseId", courseId)
            .add("title", key)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("businessType", 6)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<ContentBean>>(typeOf<ApiPagerResponse<ContentBean>>().javaType))
    }

    /**
     * Empty body; decoded as a list of SpeechSceneBean.
     */
    fun getSpeechSceneList(): Await<List<SpeechSceneBean>> {
        return RxHttp.postJson("wd/getSpeechSceneList")
            .toAwait(BaseRxHttp.wrapResponseParser<List<SpeechSceneBean>>(typeOf<List<SpeechSceneBean>>().javaType))
    }

    /**
     * scenecategory is forwarded unchanged and selects which recent articles are listed.
     */
    fun getRecentArticles(scenecategory: String): Await<SpeedSceneArticleListBean> {
        return RxHttp.postJson("wd/getRecentArticles")
            .add("scenecategory", scenecategory)
            .toAwait(BaseRxHttp.wrapResponseParser<SpeedSceneArticleListBean>(typeOf<SpeedSceneArticleListBean>().javaType))
    }

    /**
     * 获取弹窗推广活动
     */
    fun getPopupConfig(applicationScene: String): Await<ArrayList<PopConfigBean>> {
        // applicationScene is forwarded as given to pick which popups are listed.
        return RxHttp.postJson("popups/list")
            .add("applicationScene", applicationScene)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<PopConfigBean>>(typeOf<ArrayList<PopConfigBean>>().javaType))
    }

    /**
     * 保存弹窗推广活动记录
     */
    fun savePopupConfigRecord(configId: String, isClick: Int): Await<ArrayList<PopConfigBean>> {
        // type is fixed at 1 and isClick is forwarded as an Int. The reply is decoded through the
        // reified overload into an ArrayList of PopConfigBean.
        return RxHttp.postJson("config/records/save")
            .add("type", 1)
            .add("configId", configId)
            .add("isClick", isClick)
            .toAwait<ArrayList<PopConfigBean>>()
    }

    /**
     * 查询用户总积分
     */
    fun getIntegralTotal(): Await<Long> {
        // The total is decoded as a Long.
        return RxHttp.postJson("points/getTotalPoints")
            .toAwait(BaseRxHttp.wrapResponseParser<Long>(typeOf<Long>().javaType))
    }

    /**
     * 查询用户积分明细
     */
    fun getIntegralDetail(
        pageNo: Int,
    ): Await<ApiPagerResponse<IntegralDetailBean>> {
        // pageSize is fixed at 10; only pageNo varies.
        return RxHttp.postJson("points/queryPointDetails")
            .add("pageNo", pageNo)
            .add("pageSize", 10)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<IntegralDetailBean>>(typeOf<ApiPagerResponse<IntegralDetailBean>>().javaType))
    }

    /**
     * 自动领取用户奖励任务
     */
    fun getAllTaskReward(): Await<Any> {
        // Empty body, decoded as Any through the reified overload.
        return RxHttp.postJson("task/autoReceiveReward")
            .toAwait<Any>()
    }

    /**
     * 领取用户奖励任务
     */
    fun getTaskReward(
        progressId: String,
    ): Await<Any> {
        // Claims one reward by its progressId.
        return RxHttp.postJson("task/receiveReward")
            .add("progressId", progressId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 查询用户积分任务
     */
    fun getTaskList(
        pageNo: Int,
        pageSize: Int,
        changeCount: Int
    ): Await<ApiPagerResponse<TaskInfoBean>> {
        // changeCount is forwarded with the paging values.
        return RxHttp.postJson("task/queryRecommendedTasks")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("changeCount", changeCount)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<TaskInfoBean>>(typeOf<ApiPagerResponse<TaskInfoBean>>().javaType))
    }

    /**
     * 查询用户积分任务(邀请好友)
     */
    fun getInviteTask(): Await<InviteTaskBean> {
        // Empty body; decoded as InviteTaskBean.
        return RxHttp.postJson("task/queryInviteTask")
            .toAwait(BaseRxHttp.wrapResponseParser<InviteTaskBean>(typeOf<InviteTaskBean>().javaType))
    }

    /**
     * 保存阅读时间
     */
    fun saveReadTime(value: Int, type: Int): Await<Any> {
        // value and type are forwarded unchanged, and the reply goes through the reified overload.
        return RxHttp.postJson("task/reading")
            .add("value", value)
            .add("type", type)
            .toAwait<Any>()
    }

    /**
     * 获取可以领取的任务数量
     */
    fun getUnreceivedRewardTaskSum(): Await<Int> {
        // Decoded as an Int through the reified overload.
        return RxHttp.postJson("task/getUnreceivedRewardTaskSum")
            .toAwait<Int>()
    }

    /**
     * 获取配置的活动
     */
    fun getEventBanner(): Await<ArrayList<EventBannerBean>> {
        return RxHttp.postJson("activity-adv/list")
            .add("","")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<EventBannerBean>>(typeOf<ArrayList<EventBannerBean>>().javaType))
    }

    /**
     * addShareContent and addApplyContent send the same businessId and businessType pair to their
     * own paths.
     */
    fun addFinishContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addFinishContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * Same pair as addFinishContent, sent to addShareContent.
     */
    fun addShareContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addShareContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    /**
     * Posts to addUseContent, so the path name differs from the method name.
     */
    fun addApplyContent(businessId: String,businessType:String): Await<Any> {
        return RxHttp.postJson("user-data/addUseContent")
            .add("businessId",businessId)
            .add("businessType", businessType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }
    fun getRecentLearn(businessType: Int, pageNo:Int): Await<ApiPagerResponse<RecentlyLearnBean>> {
        return RxHttp.postJson("smartWriting/learning/recent/search")
            .run {
                // run returns this, so the chain continues on the same builder whether or not
                // businessType was added. A businessType of 0 or less is left out, and 3 is sent.
                // pageSize is fixed at 10.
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
                // A positive businessType is sent; any other value sends no businessType key.
                if (businessType > 0) add("businessType", businessType) else add("", "")
                this
            }
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * A GET with no parameters; unbindRecorderDevice is the other GET in this device group.
     */
    fun getBoundDevice(): Await<BoundDeviceBean> {
        return RxHttp.get("miaoJiCard/bind/info")
            .toAwait(BaseRxHttp.wrapResponseParser<BoundDeviceBean>(typeOf<BoundDeviceBean>().javaType))
    }

    /**
     * The device MAC address goes out under macAddress.
     */
    fun bindRecorderDevice(mac: String): Await<Any> {
        return RxHttp.postJson("miaoJiCard/bind")
            .add("macAddress", mac)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Renames the device identified by macAddress.
     */
    fun updateDeviceName(macAddress: String, deviceName: String): Await<Any> {
        return RxHttp.postJson("miaoJiCard/deviceName/update")
            .add("macAddress", macAddress)
            .add("deviceName", deviceName)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    fun updateDeviceMode(macAddress: String, aiTransMode: Int? = null, aiGenMode: Int? = null): Await<Any> {
        return RxHttp.postJson("miaoJiCard/mode/update")
            .add("macAddress", macAddress)
            .apply {
                // Each mode is sent only when non-null. Example: updateDeviceMode(mac, aiGenMode =
                // 1) sends macAddress and aiGenMode only; with both modes null, only macAddress is
                // sent.
                if (aiTransMode != null) add("aiTransMode", aiTransMode)
                if (aiGenMode != null) add("aiGenMode", aiGenMode)
            }
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * A GET with no parameters that releases the binding made by bindRecorderDevice.
     */
    fun unbindRecorderDevice(): Await<Any> {
        return RxHttp.get("miaoJiCard/unbind")
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Defaults to page 1 with 10 rows.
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

    /**
     * Reads the real-time quota and decodes it as RechargeVoList.
     */
    fun getAudioQuota(): Await<RechargeVoList> {
        return RxHttp.postJson("user/quota/realtime/quota")
            .toAwait(BaseRxHttp.wrapResponseParser<RechargeVoList>(typeOf<RechargeVoList>().javaType))
    }

    /**
     * Fetches one audio record by taskId.
     */
    fun getAudioDetail(taskId: String): Await<AudioFileBean> {
        return RxHttp.postJson("audio/details")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<AudioFileBean>(typeOf<AudioFileBean>().javaType))
    }

    /**
     * The Summary bean is serialised with Gson, which leaves null fields out, and merged field by
     * field into the body. getSummary returns the same Summary type, so an edited summary can be
     * sent back in this shape.
     */
    fun updateAudioSummary(summary: Summary): Await<Any> {
        return RxHttp.postJson("audio/update/modify/summary")
            .addAll(Gson().toJson(summary))
            .toAwait<Any>(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Renames the audio task given by taskId to newName.
     */
    fun updateAudioName(newName: String, taskId: String): Await<Any> {
        return RxHttp.postJson("audio/rename")
            .add("newName", newName)
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Deletes the audio task given by taskId.
     */
    fun deleteAudio(taskId: String): Await<Any> {
        return RxHttp.postJson("audio/delete")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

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
        // Each Boolean selects one item to include in the download. The two format strings are
        // forwarded as given, and the reply is a list of Strings.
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

    /**
     * Takes no arguments and returns a CreateMeetBean; startRecord, pauseRecord and endRecord take
     * a taskId instead.
     */
    fun createRoom(): Await<CreateMeetBean> {
        return RxHttp.postJson("audio/create/maintain")
            .toAwait(BaseRxHttp.wrapResponseParser<CreateMeetBean>(typeOf<CreateMeetBean>().javaType))
    }
    /**
     * Takes no arguments and returns a LimitedMeetBean.
     */
    fun confirmRoom(): Await<LimitedMeetBean> {
        return RxHttp.postJson("audio/limited")
            .toAwait(BaseRxHttp.wrapResponseParser<LimitedMeetBean>(typeOf<LimitedMeetBean>().javaType))
    }
    /**
     * Starts recording for the given taskId.
     */
    fun startRecord(taskId: String): Await<Any> {
        return RxHttp.postJson("audio/start/maintain")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Sends audioDuration as an Int with the taskId. endRecord sends the same pair and gets a
     * String back.
     */
    fun pauseRecord(taskId: String, audioDuration: Int): Await<Any> {
        return RxHttp.postJson("audio/pause/maintain")
            .add("audioDuration", audioDuration)
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Same two fields as pauseRecord, but the reply is decoded as a String.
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
        // deductionAmount is forwarded as given, and the reply is decoded as an Int.
        return RxHttp.postJson("consume/audio")
            .add("taskId", taskId)
            .add("deductionAmount", deductionAmount)
            .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))
    }

    /**
     * 继续转写
     */
    fun audioTransRecordContinue(taskId: String): Await<Any> {
        // Posts only taskId to audio-trans-record/deduct.
        return RxHttp.postJson("audio-trans-record/deduct")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 提交转写请求
     */
    fun audioTransRecordManual(taskId: String): Await<Any> {
        // Submits transcription for the given taskId.
        return RxHttp.postJson("audio/transcription/submit")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取摘要
     */
    fun getSummary(taskId: String): Await<Summary> {
        // Returns the Summary type that updateAudioSummary accepts.
        return RxHttp.postJson("audio/summary")
            .add("taskId", taskId)
            .toAwait(BaseRxHttp.wrapResponseParser<Summary>(typeOf<Summary>().javaType))
    }

}
