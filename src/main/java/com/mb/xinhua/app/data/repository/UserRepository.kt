package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.response.ActivePageConfigBean
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CompareList
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.data.response.DosageBean
import com.mb.xinhua.app.data.response.OrderInvoiceRequest
import com.mb.xinhua.app.data.response.ProductQuotaCompareV2Bean
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.mb.xinhua.app.data.response.ProfileRightBean
import com.mb.xinhua.app.data.response.RechargeDetailBean
import com.mb.xinhua.app.data.response.TokenBean
import com.mb.xinhua.app.data.response.UploadSignaBean
import com.mb.xinhua.app.data.response.UseDetailBean
import com.mb.xinhua.app.data.response.UseIncreaseBean
import com.mb.xinhua.app.data.response.UserQuotaByUserIdBean
import com.mb.xinhua.app.data.response.UserTeamBean
import com.mb.xinhua.app.data.response.ValidPackageBean

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no state. Each call builds a new JSON POST request, and nothing is sent until the returned
 * value is awaited.
 */
object UserRepository {

    //登录
    fun login(phone: String, smsCode: String) =
        RxHttp.postJson("auth/login")
            .add("loginType", 1)
            .add("phone", phone)
            .add("smsCode", smsCode)
            .toAwait<TokenBean>()

    /**
     * Sends no fields.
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
            .toAwait<TokenBean>()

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
            .toAwait<ApiPagerResponse<UseDetailBean>>()

    //我的 增加记录
    fun useIncrease(pageNo: Int = 1, pageSize: Int = 20, quotaType: String) =
        RxHttp.postJson("consume/quota/increase")
            .add("pageSize", pageSize)
            .add("pageNo", pageNo)
            .add("quotaType", quotaType)
            .toAwait<ApiPagerResponse<UseIncreaseBean>>()

    //获取上传签名 type: 上传类型
    fun getUploadSigna(type: Int) =
        RxHttp.postJson("upload/getUploadSignature")
            .add("type", type)
            .toAwait<UploadSignaBean>()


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
            .toAwait<UserQuotaByUserIdBean>()

    //切换账号类型
    fun userTeamSwitching(companyId: String, type: Int) =
        RxHttp.postJson("user/team/switching")
            .add("companyId", companyId)
            .add("type", type)
            .toAwait<Any>()

    //账号团队列表
    fun userTeam() =
        RxHttp.postJson("user/user/team")
            .toAwait<ArrayList<UserTeamBean>>()

    //创建团队
    fun userCreateTeam(name: String) =
        RxHttp.postJson("user/create/team")
            .add("teamName", name)
            .toAwait<Any>()

    //活动页配置列表
    fun activePageConfigList() =
        RxHttp.postJson("active-page-config/list")
            .toAwait<ArrayList<ActivePageConfigBean>>()

    //额度充值明细
    fun userQuotaMergeRechargeDetails() =
        RxHttp.postJson("user/quota/merge/rechargeDetails")
            .toAwait<RechargeDetailBean>()

    fun validPackage() =
        RxHttp.postJson("/user/quota/valid/package")
            .toAwait<ValidPackageBean>()

    // packageType 为 -1 时不传该参数
    fun productSkuListAll(productType: Int, packageType: Int? = -1) = RxHttp.postJson("product/newSkuList")
        .add("productType", productType)
        .apply {
            // Only the exact value -1 leaves packageType out of the body. A null is not -1, so
            // null still goes to the else branch and is passed to add.
            if (packageType == -1) {
                // no-op
            } else {
                // Because this sits inside apply, the same request continues to toAwait whether or
                // not the field is added.
                run { add("packageType", packageType) }
            }
        }
        .toAwait<List<ProductSkuListAllBean>>()

    /**
     * Sends the same path and fields as productSkuListAll, including the -1 rule for packageType.
     */
    fun productNewSkuListAll(productType: Int, packageType: Int? = -1) = RxHttp.postJson("product/newSkuList")
        .add("productType", productType)
        .apply {
            // As above, only -1 drops the field, so null reaches add.
            if (packageType == -1) {
                // no-op
            } else {
                // apply passes the request through unchanged.
                run { add("packageType", packageType) }
            }
        }
        .toAwait<List<ProductSkuListAllBean>>()
    /**
     * The key here is "type", not "productType".
     */
    fun productNewDosageSkuListAll(type: Int) = RxHttp.postJson("product/newDosageSkuList")
        .add("type", type)
        .toAwait<ArrayList<DosageBean>>()
    fun productQuotaCompareV2(productType: Int, packageType: Int? = -1) = RxHttp.postJson("/product/quota/compareV2")
        .add("productType", productType)
        .apply {
            // Same -1 rule as the SKU list calls.
            if (packageType == -1) {
                // no-op
            } else {
                // apply passes the request through unchanged.
                run { add("packageType", packageType) }
            }
        }
        .toAwait<List<ProductQuotaCompareV2Bean>>()

    /**
     * orderId is sent under the key "id", and the reply is left untyped.
     */
    fun orderQuotaDetail(orderId: String) = RxHttp.postJson("order/quota/detail")
        .add("id", orderId)
        .toAwait<Any>()

    /**
     * The whole list goes as one JSON array under requestList.
     */
    fun orderInvoice(requestList: List<OrderInvoiceRequest>) = RxHttp.postJson("order/invoice")
        .add("requestList", requestList)
        .toAwait<Any>()

    /**
     * type is a fixed id sent as a string, not as a number.
     */
    fun quotaCompareList() = RxHttp.postJson("quotaCompare/list")
        .add("type" ,"1622846167011393540")
        .toAwait<CompareList>()

    /**
     * Always asks for the dictionary of type "quotaType".
     */
    fun dictDataList() = RxHttp.postJson("dictData/list")
        .add("type" ,"quotaType")
        .toAwait<List<DictBatchChildBean>>()

    /**
     * The openId argument goes out under the key "openidCode". The reply is a TokenBean, the same
     * as the login calls.
     */
    fun wxBindPhone(phone:String,smsCode:String,openId:String,unionid:String) = RxHttp.postJson("wx/union/login")
        .add("phone", phone)
        .add("smsCode", smsCode)
        .add("openidCode", openId)
        .add("unionid", unionid)
        .toAwait<TokenBean>()

    //退出登录
    fun logout() = RxHttp.postJson("auth/logout")
        .toAwait<Any>()

    //注销账号
    fun unRegister() = RxHttp.postJson("auth/unregister")
        .toAwait<Any>()

}
