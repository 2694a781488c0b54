/*
 * Gives the member and purchase screens one place to start network calls for product lists, quota
 * comparisons, popup settings, order preview, creation and query, user info, coupons and remaining
 * counts. Each public method passes a load function to rxHttpRequest, together with a loadingType
 * of 0 or 1 and a requestCode string. Screens read results from the MutableLiveData fields
 * declared beside the methods. No method here writes to those fields directly, so the load
 * function that runs decides which field a call fills. Ids, counts and coupon lists come from the
 * caller on every call, and nothing here keeps them between calls.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.response.CouponBean
import com.mb.xinhua.app.data.response.CurrentSkuBean
import com.mb.xinhua.app.data.response.DosageBean
import com.mb.xinhua.app.data.response.EchoBean
import com.mb.xinhua.app.data.response.FirstPayBean
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.OrderSuccessBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.ProductQuotaCompareV2Bean
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.mb.xinhua.app.data.response.SelectCouponBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.UserSkuBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * The only state is the LiveData fields. Every request method returns Unit, so results reach a
 * screen only by observing a field.
 */
class MemberViewModel : BaseViewModel() {
    /**
     * The team, personage, dosage and audio product fields share ProductSkuListAllBean as their
     * element type. An observer has to watch the matching field to know which product group a list
     * belongs to.
     */
    val productTeamInfo = MutableLiveData<List<ProductSkuListAllBean>>()
    val productPersonageInfo = MutableLiveData<List<ProductSkuListAllBean>>()
    val productDosageInfo = MutableLiveData<List<ProductSkuListAllBean>>()
    /**
     * Unlike the other product fields, this one holds an ArrayList of DosageBean rather than a
     * List of ProductSkuListAllBean.
     */
    val productNewDosageInfo = MutableLiveData<ArrayList<DosageBean>>()
    val productAudioInfo = MutableLiveData<List<ProductSkuListAllBean>>()

    /**
     * These three quota fields share one element type. productQuotaCompareV2,
     * productQuotaCompareV2Team and productQuotaCompareV2Dosage all send requestCode
     * "/product/quota/compareV2", so the requestCode alone does not tell their results apart.
     */
    val productQuotaCompareV2Info = MutableLiveData<List<ProductQuotaCompareV2Bean>>()
    val productQuotaCompareV2TeamInfo = MutableLiveData<List<ProductQuotaCompareV2Bean>>()
    val productQuotaCompareV2DosageInfo = MutableLiveData<List<ProductQuotaCompareV2Bean>>()


    /**  弹窗配置 */
    fun getConfigDialogInfo(applicationScene: String) {
        // applicationScene is captured by the onRequest lambda. rxHttpRequest decides when that
        // lambda runs.
        rxHttpRequest {
            onRequest = { loadConfigDialogInfo(applicationScene)
            }
            // Popup, user, sku-count, echo, coupon and team-list lookups pass loadingType 0.
            // Product, quota and order calls pass 1, and so does getCurrentSku. The value is only
            // handed through to rxHttpRequest.
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    /**  关闭时的弹窗配置 */
    fun getFinishConfigDialogInfo() {
        // Shares requestCode "popups/list" with getConfigDialogInfo but sends no scene argument.
        rxHttpRequest {
            onRequest = { loadFinishConfigDialogInfo() }
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    /**  会员购买页面 */
    fun productTeamList() {
        // productTeamList, productPersonageList, productDosageList and productAudioList all use
        // requestCode "product/list". Only the load function chosen in onRequest differs between
        // them.
        rxHttpRequest {
            onRequest = { loadProductTeamList() }
            loadingType = 1
            requestCode = "product/list"
        }
    }

    /**
     *  菜单切换接口
     */
    fun productPersonageList() {
        rxHttpRequest {
            onRequest = { loadProductPersonageList() }
            loadingType = 1
            requestCode = "product/list"
        }
    }

    /**  会员购买页面 */
    fun productQuotaCompareV2() {
        rxHttpRequest {
            onRequest = { loadProductQuotaCompareV2() }
            loadingType = 1
            requestCode = "/product/quota/compareV2"
        }
    }

    /** 会员购买页面 数量 */
    fun productQuotaCompareV2Team() {
        rxHttpRequest {
            onRequest = { loadProductQuotaCompareV2Team() }
            loadingType = 1
            requestCode = "/product/quota/compareV2"
        }
    }

    /**
     *   产品列表接口
     */
    fun productDosageList(productType: Int) {
        rxHttpRequest {
            onRequest = {
                loadProductDosageList()
            }
            loadingType = 1
            requestCode = "product/list"
        }
    }

    /**
     * 新会员购买页面
     */
    fun productNewDosageList() {
        // This call and productNewDosageSkuListAll use their own request codes,
        // "product/newSkuList" and "product/newDosageSkuList", rather than "product/list".
        rxHttpRequest {
            onRequest = { loadProductNewDosageList() }
            loadingType = 1
            requestCode = "product/newSkuList"
        }
    }

    /** 数量 */
    fun productQuotaCompareV2Dosage(productType: Int) {
        rxHttpRequest {
            onRequest = { loadProductQuotaCompareV2Dosage() }
            loadingType = 1
            requestCode = "/product/quota/compareV2"
        }
    }

    /**
     *  新会员购买页面
     */
    fun productNewDosageSkuListAll(type: Int) {
        // type is forwarded unchanged to loadProductNewDosageSkuListAll.
        rxHttpRequest {
            onRequest = { loadProductNewDosageSkuListAll(type) }
            loadingType = 1
            requestCode = "product/newDosageSkuList"
        }
    }

    /**
     * 听书资料
     */
    fun productAudioList() {
        rxHttpRequest {
            onRequest = { loadProductAudioList() }
            loadingType = 1
            requestCode = "product/list"
        }
    }

    /**
     * orderPayInfo, orderPayNewInfo and expectOrderInfo all hold WechatPayBean, so an order
     * preview result has the same type as a created order's payment data.
     */
    val orderPayInfo = MutableLiveData<WechatPayBean>()
    val orderPayNewInfo = MutableLiveData<WechatPayBean>()
    val expectOrderInfo = MutableLiveData<WechatPayBean>()
    /**
     * Holds an OrderSuccessBean, which is a different type from the WechatPayBean fields above.
     */
    val paySuccessInfo = MutableLiveData<OrderSuccessBean>()

    /**
     *  创建订单
     * productSkuId : 资料列表id
     * payChannel：   支付渠道
     * couponListBean ： 优惠券列表
     */
    fun orderPay(
        productSkuId: String,
        payChannel: Int,
        couponListBean: List<SelectCouponBean> = arrayListOf()
    ) {
        // couponListBean defaults to a new empty ArrayList on each call, because Kotlin evaluates
        // default arguments per call. Callers without coupons may leave it out.
        rxHttpRequest {
            onRequest = {
                loadOrderPay(productSkuId, payChannel, couponListBean)
            }
            loadingType = 1
            requestCode = "team/createOrder"
        }
    }

    /**
     *  预览订单
     * buyNum : 购买数量
     * itemRequest： 商品列表
     * orderType: 支付类型
     * payChannel : 支付渠道
     * productSkuId: 资料列表id
     * skuRequest： 优惠券列表
     */
    fun expectOrder(
        buyNum: Int = 0,
        itemRequest: List<ItemRequestBean> = arrayListOf(),
        orderType: Int,
        payChannel: Int,
        productSkuId: String = "",
        productSkuIds: ArrayList<String> = arrayListOf(),
        seatNum: Int = 0,
        skuRequest: List<SelectCouponBean> = arrayListOf()
    ) {
        // buyNum and itemRequest come before the required orderType and payChannel. A caller that
        // skips them must pass orderType and payChannel by name. For example,
        // expectOrder(orderType = 1, payChannel = 2) leaves buyNum and seatNum at 0 and all three
        // lists empty.
        rxHttpRequest {
            onRequest = {
                loadExpectOrder(
                    buyNum,
                    itemRequest,
                    orderType, payChannel,
                    productSkuId,
                    productSkuIds, seatNum, skuRequest)
            }
            loadingType = 1
            requestCode = "team/expectOrder"
        }
    }

    /**
     *  创建订单
     *  productSkuId: 资料列表id
     *  itemRequest：  商品列表
     *  orderType 支付类型
     *  skuRequest 优惠券列表
     *  buyNum : 数量
     */
    fun creatOrderNew(
        buyNum: Int = 0,
        itemRequest: List<ItemRequestBean> = arrayListOf(),
        orderType: Int,
        payChannel: Int,
        productSkuId: String = "",
        productSkuIds: ArrayList<String> = arrayListOf(),
        seatNum: Int = 0,
        skuRequest: List<SelectCouponBean> = arrayListOf()
    ) {
        // Takes the same parameters as expectOrder and forwards them in the same order, so one set
        // of arguments can preview an order and then create it. It shares requestCode
        // "team/createOrder" with orderPay.
        rxHttpRequest {
            onRequest = {
                loadCreatOrderNew(
                    buyNum,
                    itemRequest, orderType,
                    payChannel,
                    productSkuId,
                    productSkuIds,
                    seatNum,
                    skuRequest)
            }
            loadingType = 1
            requestCode = "team/createOrder"
        }
    }

    /**
     *  订单查询
     */
    fun queryOrder(id: String) {
        // id is passed straight to loadQueryOrder. This class does not check it beforehand.
        rxHttpRequest {
            onRequest = { loadQueryOrder(id) }
            loadingType = 1
            requestCode = "team/orderQuery"
        }
    }

    /**
     * Holds the latest UserInfoBean from whatever fills it. requestUserInfo asks for it with
     * loadingType 0.
     */
    val userInfo = MutableLiveData<UserInfoBean>()

    /**
     *  用户信息
     */
    fun requestUserInfo() {
        rxHttpRequest {
            onRequest = { loadUserInfo() }
            loadingType = 0
            requestCode = "user/info"
        }
    }

    /**
     * Holds a single FirstPayBean rather than a list.
     */
    val decideFirstPayInfo = MutableLiveData<FirstPayBean>()

    /**
     *  是否为初次购买
     */
    fun decideFirstPay() {
        rxHttpRequest {
            onRequest = { loadDecideFirstPay() }
            loadingType = 0
            requestCode = "user/decideFirstPay"
        }
    }

    /**
     * These two fields sit apart from the two popup request methods above, and both of those
     * methods use requestCode "popups/list".
     */
    val popupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()
    val closePopupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()


    /**
     * Holds the list of EchoBean items for a single sku id passed to getItemEcho.
     */
    val itemEchoData = MutableLiveData<ArrayList<EchoBean>>()

    /**
     * 聊天额度回显
     */
    fun getItemEcho(skuId: String) {
        rxHttpRequest {
            onRequest = { loadItemEcho(skuId) }
            loadingType = 0
            requestCode = "team/itemEcho"
        }
    }

    //获取剩余次数
    val skuData = MutableLiveData<ArrayList<UserSkuBean>>()

    /**
     * 获取次数
     */
    fun requestSkuData() {
        rxHttpRequest {
            onRequest = { loadSkuData() }
            loadingType = 0
            requestCode = "team/skuData"
        }
    }

    /** 当前有效会员 */
    val currentSkuInfo = MutableLiveData<CurrentSkuBean>()
    /**
     * Uses loadingType 1, unlike the sku-count request above, which uses 0.
     */
    fun getCurrentSku() {
        rxHttpRequest {
            onRequest = { loadCurrentSku() }
            loadingType = 1
            requestCode = "team/currentEffectiveSku"
        }
    }

    /** 获取默认优惠券 */
    val defaultCouponData = MutableLiveData<ArrayList<CouponBean>>()
    /**
     * productSkuId is passed unchanged to loadDefaultCoupon. The result type is a list, even
     * though the method asks for a default coupon.
     */
    fun getDefaultCoupon(productSkuId: String) {
        rxHttpRequest {
            onRequest = { loadDefaultCoupon(productSkuId) }
            loadingType = 0
            requestCode = "team/defaultCoupon"
        }
    }

    /** 获取团队资料 */
    val teamListData = MutableLiveData<ArrayList<ProductSkuListAllBean>>()

    /**
     * @param count： 人数
     */
    fun getTeamList(count: String) {
        // count is a String, not an Int, and is passed unchanged to loadTeamList.
        rxHttpRequest {
            onRequest = { loadTeamList(count) }
            loadingType = 0
            requestCode = "product/teamList"
        }
    }
}
