/*
 * Runs the membership purchase screen with three tabs picked by viewPagerIndex: 0 for personal
 * plans, 1 for team plans and 2 for dosage items. initView wires the clicks and starts the first
 * view-model requests, and initObserver fills the adapters as each LiveData result arrives. The
 * refresh methods mark a selection and call creatOrderInfo(0) for a server price preview, which
 * the expectOrderInfo observer shows. The pay button calls creatOrderInfo(1), payOrder hands the
 * resulting order to the WeChat or Alipay SDK, and a reported success leads to queryOrder and the
 * success dialog. Selection indexes, teamBuyType, isFirst and four countdowns are activity fields
 * shared by these steps; onDestroy cancels the countdowns.
 */
package com.mb.xinhua.app.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.PayType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.message.WxPayMessage
import com.mb.xinhua.app.data.response.EchoBean
import com.mb.xinhua.app.data.response.EquityBean
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.PayResult
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.mb.xinhua.app.data.response.QuotaCompareListBean
import com.mb.xinhua.app.data.response.SelectCouponBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.mb.xinhua.app.databinding.ActivityMemberBinding
import com.mb.xinhua.app.ui.adapter.EquityAdapter
import com.mb.xinhua.app.ui.adapter.ExcellentAdapter
import com.mb.xinhua.app.ui.adapter.MemberDosageAdapter
import com.mb.xinhua.app.ui.adapter.MemberPersonageAdapter
import com.mb.xinhua.app.ui.adapter.MemberTeamAdapter
import com.mb.xinhua.app.ui.viewmodel.MemberViewModel
import com.mb.xinhua.app.utils.CommonUtil
import com.mb.xinhua.app.utils.CountDownUtils
import com.mb.xinhua.app.widget.BottomMemberAgreementDialog
import com.mb.xinhua.app.widget.BottomMemberBusinessDialog
import com.mb.xinhua.app.widget.BottomMemberCouponDialog
import com.mb.xinhua.app.widget.BottomMemberSkuDialog
import com.mb.xinhua.app.widget.BottomOrderDetailDialog
import com.mb.xinhua.app.widget.CenterBuyGiveTipDialog
import com.mb.xinhua.app.widget.CenterConsultDialog
import com.mb.xinhua.app.widget.CenterCouponTipsDialog
import com.mb.xinhua.app.widget.CenterExplainDialog
import com.mb.xinhua.app.widget.CenterPaySuccessDialog
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterQuotaDetailsDialog
import com.mb.xinhua.app.widget.CenterTeamNumbDialog
import com.mb.xinhua.app.widget.FullMemberFirstDialog
import com.mb.xinhua.app.widget.LeaveRetainDialog
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.dpToPx
import com.wc.bot.lib_base.ext.getAllActivity
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.isVisible
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class MemberActivity : BaseActivity<MemberViewModel, ActivityMemberBinding>() {
    /**
     * Each adapter is created on first access and lives as long as the activity. initRecyclerView
     * attaches it to its list and registers its click handler, and the observers in initObserver
     * replace its data.
     */
    val mPersonageAdapter: MemberPersonageAdapter by lazy {
        MemberPersonageAdapter()
    }
    val mTeamAdapter: MemberTeamAdapter by lazy {
        MemberTeamAdapter()
    }
    val mDosageTypeAdapter: DosageTypeAdapter by lazy {
        DosageTypeAdapter()
    }
    val mExcellentAdapter: ExcellentAdapter by lazy {
        ExcellentAdapter()
    }
    val mEquityAdapter: EquityAdapter by lazy {
        EquityAdapter()
    }
    /**
     * Coroutine job that rewrites the coupon's days-left label. setupExpirationCountdown cancels
     * the old job before starting a new one, and onDestroy cancels the last one.
     */
    private var countdownJob: Job? = null
    /**
     * Coroutine job that rewrites the buy-give countdown label. Each call to
     * setupExpirationBuyGiveCountdown replaces it, so switching plans also switches the countdown.
     */
    private var buyGiveCountdownJob: Job? = null
    /**
     * Countdown for the team add-item window, started from the currentSkuInfo observer. onPause
     * pauses it, onResume resumes it, and when it ends the activity finishes.
     */
    private var countDownUtils: CountDownUtils? = null
    /**
     * Countdown to the end of the current day for first-purchase users; startCountdown cancels any
     * previous instance before it creates a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var serverTimeMillis: Long = 0L
    private var dosageIndex = -1
    private var audioIndex = -1
    /**
     * Position in mPersonageAdapter.data of the selected personal plan. It is set by item clicks
     * and by the productPersonageInfo observer, and read by refreshPersonage, updateCouponData and
     * the buy-give tip click.
     */
    private var personageIndex = 0
    /**
     * Position in mTeamAdapter.data of the selected team plan. It is chosen by a click, by the
     * recommend flag or the current SKU id in productTeamInfo, or by the custom slot in
     * teamListData. creatOrderInfo and the itemEchoData observer read it.
     */
    private var teamIndex = 0
    private var pptIndex = 0
    /**
     * Number of the most recently created order, taken from orderPayInfo or orderPayNewInfo. It is
     * passed to queryOrder when either payment path reports success.
     */
    var orderNumb = ""
    /**
     * Payment channel sent with every order request. It starts as Alipay, and in this screen only
     * the Alipay row writes it, because the WeChat row only shows a toast.
     */
    var payType: Int = PayType.AliPay.type
    /**
     * Set from decideFirstPayInfo. When true, plans with a firstDiscountId use that id and its
     * firstDiscountPrice, the personal tab shows the end-of-day countdown, and leaving may open a
     * retain dialog.
     */
    var isFirst = false
    /**
     * Seat count sent as seatNum for team orders. updateTeamNumb keeps it in 3..99, or in 0..(99 −
     * accountCount) while teamBuyType is 2. The currentSkuInfo observer resets it to 0 when
     * entering that mode.
     */
    var teamNumber = 3
    /**
     * Number of years sent as buyNum for team orders; updateTeamYear keeps it in 1..5.
     */
    var teamYear = 1
    /**
     * Read by the productPersonageInfo observer. When it is not empty, the plan whose id or
     * firstDiscountId equals it is preselected; when it is empty, the recommended plan is
     * preselected.
     */
    var defaultSkuId = ""
    /**
     * Passed to productNewDosageSkuListAll once the personal list has loaded; it defaults to 11
     * when the intent carries no dosageType.
     */
    var dosageType = 11
    private var viewPagerIndex = 0
    /**
     * Mode of the team tab, set in the currentSkuInfo observer: 1 for an expired cached user, 2
     * when add-item time remains and isRenewal is 0, 3 when isRenewal is 1, 4 otherwise. It stays
     * 0 until that observer runs. It decides the seat limits, the orderType sent by creatOrderInfo
     * and how add-on items are listed.
     */
    var teamBuyType = 0
    private var mQuotaCompareListBeans: ArrayList<QuotaCompareListBean>? = null

    /**
     * Lets the close pop-up appear only once. onBackClick clears this flag after showing it, so
     * the next back press finishes the activity.
     */
    var isShowClosePopInfo: Boolean = true
    /**
     * First entry of closePopupConfigInfo. onBackClick shows it once before finishing; while it is
     * null, back finishes straight away unless the first-purchase retain dialog applies.
     */
    var closePopInfo: PopConfigBean? = null
    /**
     * These dialogs are built once in initDialog, which initView calls before any click handler
     * that uses them can run.
     */
    lateinit var mCenterExplainDialog: CenterExplainDialog
    lateinit var mCenterPaySuccessDialog: CenterPaySuccessDialog
    lateinit var mCenterConsultDialog: CenterConsultDialog
    lateinit var mCenterQuotaDetailsDialog: CenterQuotaDetailsDialog
    lateinit var mBottomMemberAgreementDialog: BottomMemberAgreementDialog
    /**
     * Value for Message.what that payOrder's Alipay thread uses to route the payV2 result to
     * mHandler.
     */
    val SDK_PAY_FLAG = 1

    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread, can show toasts
     * and call the view model. msg.obj is the map returned by payV2, which PayResult wraps to
     * expose resultStatus.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST") val result =
                        PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                        mViewModel.queryOrder(orderNumb)
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            toast("取消支付")
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            toast("重复请求")
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast("网络连接出错")
                        } else {
                            toast("支付失败,请联系客服")
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles a pair of option labels: the selected one gets gradient text on a light two-colour
     * background, the other plain dark text on white. isSelectedVisible decides which of the two
     * content views is shown and which image gets the selected icon; the other image gets the
     * unselected icon.
     */
    private fun applySelectedState(
        selectedText: RTextView, unselectedText: RTextView,
        isSelectedVisible: Boolean,
        visibleImage: RImageView, goneImage: RImageView,
        visibleView: LinearLayout, goneView: LinearLayout
    ) {
        updateTextViewsWithGradient(selectedText, "#D1790C".toColorInt(), "#E89D41".toColorInt())
        updateTextViewsWithGradient(unselectedText, "#1A1A1A".toColorInt(), "#1A1A1A".toColorInt())
        selectedText.helper.setBackgroundColorNormalArray(
            intArrayOf("#50FBF5E4".toColorInt(), "#50FAE6CD".toColorInt())
        )
        unselectedText.helper.setBackgroundColorNormal("#FFFFFF".toColorInt())

        if (isSelectedVisible) {
            visibleView.visible()
            goneView.gone()
            visibleImage.load(R.mipmap.ic_member_right_selected)
            goneImage.load(R.mipmap.ic_member_right_unselected)
        } else {
            visibleView.gone()
            goneView.visible()
            visibleImage.load(R.mipmap.ic_member_right_unselected)
            goneImage.load(R.mipmap.ic_member_right_selected)
        }
    }

    /**
     * 更新原价显示状态
     */
    private fun updateOriginalPriceVisibility(payAmount: Float, originalPrice: Float) {
        mBind.run {
            // No saving is shown when the paid amount is not below the original. Otherwise the
            // label shows the difference, e.g. originalPrice 199 and payAmount 149 gives a saving
            // of 50, formatted by formatFloat as "50".
            if (payAmount >= originalPrice) {
                tvOriginalPrice.inVisible()
            } else {
                tvOriginalPrice.visible()
                tvOriginalPrice.text = "已优惠${formatFloat(originalPrice - payAmount)}元"
            }
        }
    }

    /**
     *文本渐变色
     * */
    private fun updateTextViewsWithGradient(
        textView: TextView,
        startColorRes: Int,
        endColorRes: Int
    ) {
        // The width is read when this is called, and the gradient runs horizontally from x 0 to
        // that width. Setting the shader on the paint recolours the whole text of the view.
        val width = textView.width.toFloat()
        val gradient = LinearGradient(
            0f, 0f, width, 0f,
            startColorRes,
            endColorRes,
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = gradient
    }

    /**
     * Returns false to the base class; this layout supplies its own back button (ivBack) and a
     * status-bar spacer view.
     */
    override fun showToolBar() = false
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        mBind.ivBack.setOnClickListener {
            onBackClick()
        }
        // Runs before the tab is chosen below: the tab init methods call initAgreement, and the
        // pay click relies on mBottomMemberAgreementDialog, which initDialog creates.
        loginStateInitView()
        initRecyclerView()
        initAgreement(0)
        initDialog()
        // Makes the spacer view as tall as the status bar, so the content below starts under it.
        mBind.view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = BarUtils.getStatusBarHeight()
        }
        //0个人版 1团队版 2用油套餐
        viewPagerIndex = intent.getIntExtra("viewPagerIndex", 0)
        dosageType = intent.getIntExtra("dosageType", 11)
        // A user with sysLoginType 2 loses the tab strip (constraint) and is forced onto the team
        // tab, whatever the intent asked for.
        UserInfoCache.user?.let { info ->
            if (info.sysLoginType == 2) {
                mBind.constraint.gone()
                viewPagerIndex = 1
            }
        }
        // Opens the seat dialog with the current count, mode 0, teamBuyType and the current plan's
        // accountCount (0 when there is none). On confirm the count is stored, updateTeamNumb(0)
        // clamps and redraws it, and another preview is requested.
        mBind.textTeamNumb.setOnClickListener {
            XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                CenterTeamNumbDialog(
                    this@MemberActivity,
                    teamNumber,
                    0,
                    teamBuyType,
                    mViewModel.currentSkuInfo.value?.accountCount ?: 0
                )
            ).apply {
                (this as CenterTeamNumbDialog).confirmClick = { numb ->
                    teamNumber = numb
                    updateTeamNumb(0)
                    creatOrderInfo(0)
                }
            }.show()
        }
        mBind.textQYMX.setOnClickListener {
            EquitiesParticularsActivity.startAction(this@MemberActivity)
        }
        // Same dialog in mode 1, used for the number of years; on confirm the value is clamped and
        // redrawn by updateTeamYear(0) and a preview is requested.
        mBind.textTeamYear.setOnClickListener {
            XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                CenterTeamNumbDialog(this@MemberActivity, teamYear, 1)
            ).apply {
                (this as CenterTeamNumbDialog).confirmClick = { year ->
                    teamYear = year
                    updateTeamYear(0)
                    creatOrderInfo(0)
                }
            }.show()
        }
        mQuotaCompareListBeans = ArrayList<QuotaCompareListBean>()
        defaultSkuId = intent.getStringExtra("skuId").toString()

        // Shows the chosen tab; any other index falls through to the dosage tab. The adapters are
        // still empty at this point, so each refresh finds no data, and the real content comes
        // later through the observers in initObserver.
        when (viewPagerIndex) {
            0 -> initPersonage()
            1 -> initTeam()
            else -> initDosage()
        }

        mBind.textOrderDetail.setOnClickListener {
            // Does nothing until a preview has arrived. The sheet's buy button dismisses the sheet
            // and replays the pay button click, so all of that click's checks run again.
            if (mViewModel.expectOrderInfo.value == null) return@setOnClickListener
            lateinit var mBottomOrderDetailDialog: BottomOrderDetailDialog
            mBottomOrderDetailDialog =
                XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(
                    if (mViewModel.expectOrderInfo.value != null) {
                        BottomOrderDetailDialog(
                            this,
                            mViewModel.expectOrderInfo.value!!,
                        )
                    } else {
                        null
                    }
                ) as BottomOrderDetailDialog
            mBottomOrderDetailDialog.buyClick = {
                mBottomOrderDetailDialog.dismiss()
                mBind.llPay.performClick()
            }
            mBottomOrderDetailDialog.show()
        }

        // The minus and plus buttons step by one. The update methods clamp the value and request a
        // new preview only when it actually changes.
        mBind.imageTeamNumbMinus.setOnClickListener {
            updateTeamNumb(-1)
        }

        mBind.imageTeamNumbAdd.setOnClickListener {
            updateTeamNumb(1)
        }

        mBind.imageTeamYearMinus.setOnClickListener {
            updateTeamYear(-1)
        }

        mBind.imageTeamYearAdd.setOnClickListener {
            updateTeamYear(1)
        }
        mBind.textBusiness.setOnClickListener {
            XPopup.Builder(this@MemberActivity).asCustom(
                BottomMemberBusinessDialog(
                    this@MemberActivity
                )
            ).show()
        }
        mBind.imageEquity.load("https://assets.example/config/qy_db.png")
        mBind.llEquity.setOnClickListener {
            EquityContrastActivity.startAction(this@MemberActivity, viewPagerIndex)
        }
        // Checks run in order and each stops the click. On the dosage tab the user needs
        // refuelingBagFlag and sysLoginType 1. Then a selected product is required. If the
        // agreement box is unchecked, the agreement dialog opens; its confirm ticks the box and
        // clicks pay again.
        mBind.llPay.setOnClickListener {
            if (UserInfoCache.user!!.refuelingBagFlag.not() && viewPagerIndex == 2) {
                toast("请先购买个人版会员")
                return@setOnClickListener
            }
            if (UserInfoCache.user!!.sysLoginType != 1 && viewPagerIndex == 2) {
                toast("仅限个人版会员用户购买")
                return@setOnClickListener
            }
            // Finds the selected product on the current tab. On the dosage tab the selections sit
            // inside each group's list, so the groups are flattened first and the first selected
            // item is used.
            val product =
                when (viewPagerIndex) {
                    0 -> mPersonageAdapter.data.firstOrNull {
                        it.selected
                    }

                    1 -> mTeamAdapter.data.firstOrNull {
                        it.selected
                    }

                    2 -> {
                        val skuList = ArrayList<ProductSkuListAllBean>()
                        mDosageTypeAdapter.data.forEach {
                            skuList.addAll(it.list)
                        }
                        skuList.firstOrNull {
                            it.selected
                        }
                    }

                    else -> null
                }
            if (product == null) {
                toast("请选择购买套餐")
                return@setOnClickListener
            }

            if (mBind.cbAgreement.isChecked.not()) {
                mBottomMemberAgreementDialog.setRecharge(product.isRecharge)
                mBottomMemberAgreementDialog.show()
                return@setOnClickListener
            }
            var id = product.id
            // On the personal tab a first-purchase user orders the plan's firstDiscountId SKU when
            // it is set, instead of the plan's own id.
            if (viewPagerIndex == 0 && isFirst && product.firstDiscountId.isNotEmpty()) {
                id = product.firstDiscountId
            }
            // Team and dosage orders are built entirely from activity state inside creatOrderInfo,
            // so id is not passed. Personal orders pass the id, plus the default-checked coupon
            // when the coupon row is visible and such a coupon exists.
            if (viewPagerIndex == 1 || viewPagerIndex == 2) {
                creatOrderInfo(1)
            } else {
                if (viewPagerIndex == 0 && mBind.llSelectCoupon.isVisible()) {
                    val couponBean =
                        mViewModel.defaultCouponData.value?.firstOrNull { it.defaultIsChecked == 1 }
                    if (couponBean != null) {
                        val selectCoupon = SelectCouponBean(
                            couponBean.id, couponBean.name, couponBean.price
                        )
                        creatOrderInfo(
                            1, id, arrayListOf(selectCoupon)
                        )
                    } else {
                        creatOrderInfo(1, id)
                    }
                } else {
                    creatOrderInfo(1, id)
                }
            }
        }
        // Shows only a not-supported toast; payType and the radio icons stay as they are.
        mBind.llWeChat.setOnClickListener {
            toast("暂不支持")
        }

        mBind.llAliPay.setOnClickListener {
            // Switches the channel to Alipay and swaps the two radio icons; does nothing when
            // Alipay is already selected.
            if (payType != PayType.AliPay.type) {
                payType = PayType.AliPay.type
                mBind.imageWeChat.setImageResource(R.mipmap.ic_pay_unselect)
                mBind.imageAliPay.setImageResource(R.mipmap.ic_pay_select)
            }
        }

        mBind.textSkuNumber.setOnClickListener {
            // Lists the user's existing SKUs from skuData. Before that data has loaded, null is
            // passed to asCustom.
            var skuData = mViewModel.skuData.value
            XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                if (skuData != null) {
                    BottomMemberSkuDialog(this@MemberActivity, skuData)
                } else {
                    null
                }
            ).show()
        }
        mBind.textCouponName.setOnClickListener {
            // Shows the remark of the default-checked coupon. When there is no such coupon or it
            // has no remark, asCustom receives null.
            val couponBean = mViewModel.defaultCouponData.value?.firstOrNull {
                it.defaultIsChecked == 1
            }
            XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                couponBean?.remark?.let { remark ->
                    CenterCouponTipsDialog(this@MemberActivity, remark)
                }
            ).show()
        }
        mBind.textCouponPrice.setOnClickListener {
            XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                if (mViewModel.defaultCouponData.value != null) {
                    BottomMemberCouponDialog(this@MemberActivity, mViewModel.defaultCouponData.value!!)
                } else {
                    null
                }
            ).apply {
                (this as BottomMemberCouponDialog).resultData = { data ->
                    updateCouponData()
                }
            }.show()
        }
        mBind.tvWeiXin.setOnClickListener {
            // Opens the link stored in SPUtils under the WeChatCustomerService key with
            // ACTION_VIEW; a missing or empty value does nothing.
            val url = SPUtils.getInstance().getString("WeChatCustomerService")
            if (url.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        // The tab buttons call the same init methods used at start-up; each one resets the view
        // visibility for its tab and recomputes the price from the current adapter data.
        mBind.viewPerson.setOnClickListener {
            initPersonage()
        }
        mBind.viewTeam.setOnClickListener {
            initTeam()
        }
        mBind.viewDosage.setOnClickListener {
            initDosage()
        }
        mBind.textBuyGiveTips.setOnClickListener {
            // Shows the buy-give rule of the selected personal or team plan. There is no case for
            // the dosage tab, so the click does nothing there.
            when (viewPagerIndex) {
                0 -> {
                    XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                        CenterBuyGiveTipDialog(
                            this@MemberActivity,
                            mPersonageAdapter.data[personageIndex].buyGiveEndRule
                        )
                    ).show()
                }

                1 -> {
                    XPopup.Builder(this@MemberActivity).isDestroyOnDismiss(true).asCustom(
                        CenterBuyGiveTipDialog(
                            this@MemberActivity,
                            mTeamAdapter.data[teamIndex].buyGiveEndRule
                        )
                    ).show()
                }
            }
        }
        mBind.llGentleReminder.setOnClickListener {

        }
        mBind.textLXKF.setOnClickListener {
            val url = SPUtils.getInstance().getString("WeChatCustomerService")
            if (url.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        // The team path asks for the current team plan first. Its observer sets teamBuyType and
        // then requests the team list, so productTeamList runs only once the mode is known. The
        // other paths check first-purchase status and load the personal plans, whose observer then
        // loads the dosage lists.
        if (viewPagerIndex == 1) {
            mViewModel.getCurrentSku()
        } else {
            mViewModel.decideFirstPay()
            mViewModel.productPersonageList()
        }

        // Loads the user's existing SKUs for the count label and the SKU dialog.
        mViewModel.requestSkuData()
        initBackPressed()
    }

    @SuppressLint("SetTextI18n")
    fun updateTeamNumb(value: Int) {
        val oldNumb = teamNumber
        val skuInfo = mViewModel.currentSkuInfo.value

        teamNumber = if (teamBuyType == 2) {
            //可增加数量 = 99 - 当前套餐已有的成员数量
            (teamNumber + value).coerceIn(0, 99 - (skuInfo?.accountCount ?: 0))
        } else {
            (teamNumber + value).coerceIn(3, 99)
        }
        if (oldNumb != teamNumber) {
            creatOrderInfo(0)
        }
        updateTeamNumbState()
    }

    @SuppressLint("SetTextI18n")
    fun updateTeamYear(value: Int) {
        val oldYear = teamYear
        teamYear = (teamYear + value).coerceIn(1, 5)
        if (oldYear != teamYear) {
            creatOrderInfo(0)
        }
        updateTeamYearState()
    }

    @SuppressLint("SetTextI18n")
    fun updateTeamYearState() {
        mBind.textTeamYear.text = "$teamYear"
        mBind.imageTeamYearMinus.setImageResource(
            if (teamYear > 1) R.mipmap.ic_team_numb_minus
            else R.mipmap.ic_team_numb_minus_unclick
        )
        mBind.imageTeamYearAdd.setImageResource(
            if (teamYear < 5) R.mipmap.ic_team_numb_add
            else R.mipmap.ic_team_numb_add_unclick
        )
    }

    @SuppressLint("SetTextI18n")
    fun updateTeamNumbState() {
        mBind.textTeamNumb.text = "$teamNumber"
        val isMinus = when (teamBuyType) {
            2 -> teamNumber > 0
            1 -> teamNumber > 3
            else -> {
                teamNumber > 3
            }
        }
        mBind.imageTeamNumbMinus.setImageResource(
            if (isMinus) R.mipmap.ic_team_numb_minus
            else R.mipmap.ic_team_numb_minus_unclick
        )
        mBind.imageTeamNumbAdd.setImageResource(
            if (teamNumber < if (teamBuyType == 2) {
                    //加购上限 = 99 - 当前套餐已有的成员数量
                    99 - (mViewModel.currentSkuInfo.value?.accountCount ?: 0)
                } else {
                    99
                }
            ) R.mipmap.ic_team_numb_add
            else R.mipmap.ic_team_numb_add_unclick
        )
    }

    /**
     * Opens the full-screen first-purchase offer for payUrl; the decideFirstPayInfo observer calls
     * this when isOpen is true.
     */
    fun showFirstDialog(payUrl: String) {
        XPopup.Builder(this).asCustom(FullMemberFirstDialog(this, payUrl)).show()
    }

    /**
     * Builds the reusable dialogs; a tap outside does not dismiss the first four. Closing the
     * pay-success dialog finishes the activity. Confirming the agreement dialog ticks the
     * agreement box and replays the pay click, so the purchase continues without a second tap.
     */
    private fun initDialog() {
        mCenterExplainDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterExplainDialog(
                    this
                )
            ) as CenterExplainDialog
        mCenterPaySuccessDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterPaySuccessDialog(
                    this
                )
            ) as CenterPaySuccessDialog
        mCenterPaySuccessDialog.saveClick = { }
        mCenterPaySuccessDialog.ivClose = {
            finish()
        }
        mCenterConsultDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterConsultDialog(
                    this
                )
            ) as CenterConsultDialog
        mCenterConsultDialog.saveClick = { }
        mBottomMemberAgreementDialog = XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
            BottomMemberAgreementDialog(this)
        ) as BottomMemberAgreementDialog
        mBottomMemberAgreementDialog.tvConfirm = {
            mBind.cbAgreement.isChecked = true
            mBind.llPay.performClick()
        }
        mCenterQuotaDetailsDialog = XPopup.Builder(this)
            .asCustom(CenterQuotaDetailsDialog(this)) as CenterQuotaDetailsDialog

    }

    /**
     * 个人版
     */
    private fun initPersonage() {
        mBind.memberRadioBg.setImageResource(R.mipmap.member_tab_personage1)
        if (isFirst) {
            mBind.linearCountTime.visible()
        } else {
            mBind.linearCountTime.gone()
        }
        viewPagerIndex = 0
        mBind.llBuyGive.gone()
        mBind.rvPersonage.visible()
        mBind.rvTeam.gone()
        mBind.textBusiness.gone()
        mBind.llExcellent.gone()
        mBind.rvDosageType.gone()
        mBind.llOilRule.gone()
        mBind.llOilFreeRule.gone()
        mBind.llEquity.visible()
        mBind.recyclerEquity.visible()
        mBind.tvWeiXin.visible()
        mBind.textDosageTips.gone()
        mBind.llPay.helper.setBackgroundColorNormalArray(
            intArrayOf("#FAC078".toColorInt(), "#F9D8AD".toColorInt())
        )
        refreshPersonage()
    }

    /**
     * 团队版
     */
    private fun initTeam() {
        mBind.memberRadioBg.setImageResource(R.mipmap.member_tab_team)
        mBind.linearCountTime.gone()
        viewPagerIndex = 1
        mBind.rvTeam.visible()
        mBind.llTeamNumb.visible()
        mBind.llTeamYear.visible()
        mBind.textBusiness.visible()
        mBind.llSelectCoupon.gone()
        mBind.llBuyGive.gone()
        mBind.llExcellent.visible()
        mBind.rvPersonage.gone()
        mBind.rvDosageType.gone()
        mBind.llOilRule.gone()
        mBind.llOilFreeRule.gone()
        mBind.llGentleReminder.gone()
        mBind.llEquity.visible()
        mBind.recyclerEquity.visible()
        initAgreement(0)
        mBind.llPay.helper.setBackgroundColorNormalArray(
            intArrayOf("#FAC078".toColorInt(), "#F9D8AD".toColorInt())
        )
        refreshTeam()
    }

    /**
     * 用油版
     */
    private fun initDosage() {
        mBind.memberRadioBg.setImageResource(R.mipmap.member_tab_dosage1)
        mBind.linearCountTime.gone()
        viewPagerIndex = 2
        mBind.rvTeam.gone()
        mBind.textBusiness.gone()
        mBind.llSelectCoupon.gone()
        mBind.llBuyGive.gone()
        mBind.llExcellent.gone()
        mBind.rvPersonage.gone()
        mBind.rvDosageType.visible()
        mBind.llOilRule.gone()
        mBind.llGentleReminder.gone()
        mBind.llEquity.gone()
        mBind.recyclerEquity.gone()
        mBind.tvWeiXin.gone()
        mBind.textDosageTips.visible()
        initAgreement(0)
        if (UserInfoCache.user!!.refuelingBagFlag.not()) {
            mBind.llPay.helper.setBackgroundColorNormalArray(
                intArrayOf("#50FAC078".toColorInt(), "#50F9D8AD".toColorInt())
            )
        } else {
            mBind.llPay.helper.setBackgroundColorNormalArray(
                intArrayOf("#FAC078".toColorInt(), "#F9D8AD".toColorInt())
            )
        }

        refreshDosage()
    }

    /**
     * Drops the fraction only for whole values: 99.0 gives "99" and 99.5 gives "99.5".
     */
    fun getPrice(price: Float): String {
        //整数价格不显示小数部分
        return if (price % 1.0 == 0.0) {
            price.toInt().toString()
        } else {
            price.toString()
        }
    }

    /**
     * For the plan at personageIndex: shows its discountContent with the parenthesised parts in
     * red and picks the agreement form (three links when isRecharge is 1), requests its default
     * coupon and loads its equities, and shows or hides the buy-give row with its countdown. It
     * ends by marking the selection and requesting a preview through refreshAdapterData.
     */
    private fun refreshPersonage() {
        if (mPersonageAdapter.data.isNotEmpty() && mPersonageAdapter.data[personageIndex].isRecharge == 1 && !mPersonageAdapter.data[personageIndex].discountContent.isNullOrEmpty()) {
            val input = mPersonageAdapter.data[personageIndex].discountContent
            // Each match runs from one full-width opening parenthesis to the next closing one,
            // with no parenthesis in between. For "A（B）C" the red span covers "（B）", the
            // parentheses included, because the whole match is coloured.
            val regex = Regex("（([^（）]+)）") // 正则表达式匹配"（"和"）"之间的内容
            val spannable = input ?: ""

            val spannableString = SpannableStringBuilder(spannable)

            val redColor = Color.RED

            regex.findAll(spannable).forEach { matchResult ->
                val start = matchResult.range.first
                // range.last is inclusive, so adding 1 gives the exclusive end that setSpan
                // expects.
                val end = matchResult.range.last + 1
                spannableString.setSpan(
                    ForegroundColorSpan(redColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mBind.tvAgreement.text = spannableString
            mBind.llGentleReminder.visible()
            initAgreement(1)
        } else {
            // For a non-recharge plan the reminder still shows when discountContent is not empty,
            // but the agreement always gets its two-link form.
            mBind.llGentleReminder.gone()
            if (mPersonageAdapter.data.isNotEmpty() && mPersonageAdapter.data[personageIndex].discountContent.isNotEmpty()) {
                val input = mPersonageAdapter.data[personageIndex].discountContent
                val regex = Regex("（([^（）]+)）") // 正则表达式匹配"（"和"）"之间的内容
                val spannable = input ?: ""

                val spannableString = SpannableStringBuilder(spannable)

                val redColor = Color.RED

                regex.findAll(spannable).forEach { matchResult ->
                    val start = matchResult.range.first
                    val end = matchResult.range.last + 1
                    spannableString.setSpan(
                        ForegroundColorSpan(redColor),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mBind.tvAgreement.text = spannableString
                mBind.llGentleReminder.visible()
            }
            initAgreement(0)
        }

        // Hides the coupon row until the new plan's defaultCouponData arrives and its observer
        // shows the row again. Until then refreshAdapterData sends no coupon, and updateCouponData
        // repeats the preview with the coupon once the row is visible.
        mBind.llSelectCoupon.gone()
        if (mPersonageAdapter.data.isNotEmpty() && mPersonageAdapter.data.size >= personageIndex + 1) {
            mViewModel.getDefaultCoupon(mPersonageAdapter.data[personageIndex].id)
            mEquityAdapter.setList(mPersonageAdapter.data[personageIndex].privilegeList)
        }
        if (mPersonageAdapter.data.isNotEmpty() && mPersonageAdapter.data.size >= personageIndex + 1 && mPersonageAdapter.data[personageIndex].buyGiveContent.isNotEmpty()) {
            // Removes the label text "买赠福利" from buyGiveContent before displaying it, then starts
            // the countdown to buyGiveEndTime.
            mBind.textBuyGiveName.text =
                mPersonageAdapter.data[personageIndex].buyGiveContent.replace("买赠福利", "")
            setupExpirationBuyGiveCountdown(mPersonageAdapter.data[personageIndex].buyGiveEndTime)
            mBind.llBuyGive.visible()
        } else {
            mBind.llBuyGive.gone()
        }
        refreshAdapterData(mPersonageAdapter, personageIndex)
    }

    /**
     * Same pattern as refreshPersonage for the team plan at teamIndex: buy-give row first, then
     * getItemEcho for its add-on items (whose observer rebuilds the add-on list and requests a
     * preview), then the equities, then the selection and price in refreshTeamAdapterData.
     */
    private fun refreshTeam() {
        if (mTeamAdapter.data.isNotEmpty() && mTeamAdapter.data.size >= teamIndex + 1 && mTeamAdapter.data[teamIndex].buyGiveContent.isNotEmpty()) {
            mBind.textBuyGiveName.text =
                mTeamAdapter.data[teamIndex].buyGiveContent.replace("买赠福利", "")
            setupExpirationBuyGiveCountdown(mTeamAdapter.data[teamIndex].buyGiveEndTime)
            mBind.llBuyGive.visible()
        } else {
            mBind.llBuyGive.gone()
        }
        if (mTeamAdapter.data.isNotEmpty() && mTeamAdapter.data.size >= teamIndex + 1) {
            mViewModel.getItemEcho(mTeamAdapter.data[teamIndex].id)
            //团队权益
            mEquityAdapter.setNewInstance(mTeamAdapter.data[teamIndex].privilegeList as MutableList<EquityBean>)
        }
        refreshTeamAdapterData(mTeamAdapter, teamIndex)
    }

    /**
     * Only requests a preview; creatOrderInfo reads the selected dosage items straight from the
     * adapter.
     */
    private fun refreshDosage() {
        if (mDosageTypeAdapter.data.isNotEmpty()) {
            creatOrderInfo(0)
        }
    }

    /**
     * Makes index the only selected plan and shows a locally computed price: firstDiscountPrice
     * when isFirst and firstDiscountId is set, otherwise price, minus the default coupon when the
     * coupon row is visible, never below 0.01. For example 10 with a coupon of 15 shows 0.01. The
     * server preview requested at the end then overwrites both labels.
     */
    private fun refreshTeamAdapterData(adapter: MemberTeamAdapter, index: Int) {
        logE("刷新数据adapter=" + adapter.data)
        if (adapter.data?.isEmpty() == true) return
        //在新的数据中找到选中的数据
        val selectedItem = adapter.data[index]
        // 更新数据源，确保选中状态一致
        adapter.data.forEach { it.selected = false }
        adapter.data[index].selected = true
        adapter.notifyDataSetChanged()
        mBind.tvPayAmount.text = formatFloat2(selectedItem.price)
        var payAmount: Float = if (isFirst && selectedItem.firstDiscountId.isNotEmpty()) {
            selectedItem.firstDiscountPrice
        } else {
            selectedItem.price
        }
        if (mBind.llSelectCoupon.isVisible()) {
            val couponBean =
                mViewModel.defaultCouponData.value?.firstOrNull { it.defaultIsChecked == 1 }
            couponBean?.let {
                payAmount -= it.price.toFloat()
            }
            if (payAmount < 0.01) {
                payAmount = 0.01f
            }
        }
        mBind.tvPayAmount.text = formatFloat2(payAmount)
        // Whether the saving shows depends on price against originPrice, but the amount shown is
        // originPrice − payAmount, so it includes the first-purchase and coupon reductions. For
        // example originPrice 300, price 200 and payAmount 180 show a saving of 120.
        if (selectedItem.price >= selectedItem.originPrice) {
            mBind.tvOriginalPrice.inVisible()
        } else {
            mBind.tvOriginalPrice.visible()
            mBind.tvOriginalPrice.text =
                "已优惠${formatFloat(selectedItem.originPrice - payAmount)}元"
        }
        creatOrderInfo(0)
    }


    //生成订单
    fun creatOrderInfo(
        orderType: Int, id: String = "", selectCoupon: ArrayList<SelectCouponBean> = arrayListOf()
    ) {
        var teamNumb = 0
        var addCount = 0
        var skuNumb = 0
        val skuId: String
        val payType = payType
        val optionalItem: ArrayList<ItemRequestBean> = arrayListOf()
        val types = arrayListOf<String>()
        var coupon = arrayListOf<SelectCouponBean>()
        when (viewPagerIndex) {
            1 -> {
                teamNumb = teamYear
                skuNumb = teamNumber
                skuId = mTeamAdapter.data[teamIndex].id
                val arrayList = arrayListOf<String>()
                // Without addItemIds the items are those the user toggled on (isSelect) or already
                // owns (isBuy 1). With addItemIds the items are exactly those whose id is in that
                // list, which the itemEchoData observer marks as included.
                var echoList: List<EchoBean> = if (mTeamAdapter.data[teamIndex].addItemIds.isNullOrEmpty()) {
                    mViewModel.itemEchoData.value?.filter { it.isSelect || it.isBuy == 1 } ?: arrayListOf()
                } else {
                    mViewModel.itemEchoData.value?.filter {
                        mTeamAdapter.data[teamIndex].addItemIds.contains(it.id)
                    } ?: arrayListOf()
                }
                echoList.forEach {
                    //可选项
                    optionalItem.add(
                        ItemRequestBean(
                            it.id,
                            it.name,
                            it.itemSkuRelId,
                            it.price.toString(),
                            it.productType,
                            it.type
                        )
                    )
                }
                // Only teamBuyType 2 changes the orderType sent to the server, to 2; modes 1, 3, 4
                // and the unset 0 all send 0.
                addCount = when (teamBuyType) {
                    1 -> {
                        0
                    }

                    2 -> {
                        2
                    }

                    3 -> {
                        0
                    }

                    else -> {
                        0
                    }
                }
            }

            2 -> {
                skuId = ""
                //收集选中的用油套餐
                mDosageTypeAdapter.data.forEach {
                    it.list.forEach { item ->
                        if (item.selected) {
                            types.add(item.id)
                        }
                    }
                }
                // When no dosage item is selected, the amount is reset to "0.0", the saving label
                // hides, and nothing is sent; a pay click in this state creates no order.
                if (types.isEmpty()) {
                    mBind.tvPayAmount.text = "0.0"
                    mBind.tvOriginalPrice.inVisible()
                    return
                }
                addCount = 1
            }

            else -> {
                // On the personal tab only the arguments are used, so a call with the defaults
                // sends an empty productSkuId and no coupons.
                skuId = id
                coupon = selectCoupon
            }
        }
        if (orderType == 0) {
            mViewModel.expectOrder(
                buyNum = teamNumb, itemRequest = optionalItem, orderType = addCount, payChannel = payType,
                productSkuId = skuId, productSkuIds = types, seatNum = skuNumb, skuRequest = coupon
            )
        } else {
            mViewModel.creatOrderNew(
                buyNum = teamNumb, itemRequest = optionalItem, orderType = addCount, payChannel = payType,
                productSkuId = skuId, productSkuIds = types, seatNum = skuNumb, skuRequest = coupon
            )
        }
    }

    /**
     * 个人版
     */
    private fun refreshAdapterData(
        adapter: MemberPersonageAdapter,
        index: Int
    ) {
        logE("刷新数据adapter=" + adapter.data)
        if (adapter.data?.isEmpty() == true) return
        val selectCoupon = ArrayList<SelectCouponBean>()
        val selectedItem = adapter.data[index]
        adapter.data.forEach { it.selected = false }
        adapter.data[index].selected = true
        adapter.notifyDataSetChanged()
        var skuId = selectedItem.id
        val payAmount: Float = if (isFirst && selectedItem.firstDiscountId.isNotEmpty()) {
            selectedItem.firstDiscountPrice
        } else {
            selectedItem.price
        }
        if (mBind.llSelectCoupon.isVisible()) {
            val couponBean =
                mViewModel.defaultCouponData.value?.firstOrNull { it.defaultIsChecked == 1 }
            couponBean?.let {
                selectCoupon.add(SelectCouponBean(it.id, it.name, it.price))
            }
        }
        creatOrderInfo(0, skuId, selectCoupon)
    }

    /**
     * 用油版
     */
    private fun refreshDosageAdapterData(
        adapter: MemberDosageAdapter,
        index: Int
    ) {
        logE("刷新数据adapter=" + adapter.data)
        if (adapter.data?.isEmpty() == true) return
        if (index == -1) return
        val selectedItem = adapter.data[index]
        adapter.data.forEach { it.selected = false }
        adapter.data[index].selected = true
        adapter.notifyDataSetChanged()
        mBind.tvPayAmount.text = formatFloat2(selectedItem.price)
        var payAmount: Float = if (isFirst && selectedItem.firstDiscountId.isNotEmpty()) {
            selectedItem.firstDiscountPrice
        } else {
            selectedItem.price
        }
        if (mBind.llSelectCoupon.isVisible()) {
            val couponBean =
                mViewModel.defaultCouponData.value?.firstOrNull { it.defaultIsChecked == 1 }
            couponBean?.let {
                payAmount -= it.price.toFloat()
            }
            if (payAmount < 0.01) {
                payAmount = 0.01f
            }
        }
        mBind.tvPayAmount.text = formatFloat2(payAmount)
        if (selectedItem.price >= selectedItem.originPrice) {
            mBind.tvOriginalPrice.inVisible()
        } else {
            mBind.tvOriginalPrice.visible()
            mBind.tvOriginalPrice.text =
                "已优惠${formatFloat(selectedItem.originPrice - payAmount)}元"
        }
    }

    /**
     * The system back action goes through the same onBackClick as the header button. The callback
     * stays enabled, so the activity closes only when onBackClick itself calls finish().
     */
    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackClick()
            }
        })
    }

    /**
     * Checked in priority order. A first-purchase user with an open offer gets the retain dialog
     * on every press. Otherwise a configured close pop-up shows once. Otherwise the activity
     * finishes.
     */
    fun onBackClick() {
        if (isFirst && mViewModel.decideFirstPayInfo.value?.isOpen == true) {
            XPopup.Builder(this@MemberActivity).asCustom(
                LeaveRetainDialog(
                    this@MemberActivity,
                    mViewModel.decideFirstPayInfo.value?.retainUrl!!
                )
            ).show()
        } else {
            if (closePopInfo != null && isShowClosePopInfo) {
                XPopup.Builder(this@MemberActivity).asCustom(
                    CenterPopConfigDialog(
                        this@MemberActivity,
                        closePopInfo!!
                    )
                ).show()
                isShowClosePopInfo = false
            } else {
                finish()
            }
        }
    }

    /**
     * 列表及点击监听初始化
     */
    private fun initRecyclerView() {
        mBind.run {
            recyclerEquity.run {
                layoutManager = GridLayoutManager(this@MemberActivity, 3)
                divider { divider(2.dpToPx()) { startVisible = true } }
                adapter = mEquityAdapter
            }
            recyclerExcellent.run {
                layoutManager =
                    LinearLayoutManager(this@MemberActivity, RecyclerView.HORIZONTAL, false)
                divider { divider(2.dpToPx()) { startVisible = true } }
                adapter = mExcellentAdapter
                // Items already owned (isBuy 1) cannot be toggled. A toggle changes isSelect on an
                // EchoBean taken from itemEchoData, so the isSelect filter in creatOrderInfo picks
                // it up in the preview that follows.
                mExcellentAdapter.setOnItemClickListener { adapter, view, position ->
                    if (mExcellentAdapter.data[position].isBuy != 1) {
                        mExcellentAdapter.data[position].isSelect =
                            !mExcellentAdapter.data[position].isSelect
                        mExcellentAdapter.notifyItemChanged(position)
                        creatOrderInfo(0)
                    }
                }
            }
            rvPersonage.run {
                layoutManager = LinearLayoutManager(this@MemberActivity, RecyclerView.HORIZONTAL, false)
                adapter = mPersonageAdapter
                mPersonageAdapter.setOnItemClickListener { adapter, view, position ->
                    personageIndex = position
                    refreshPersonage()
                }
            }
            rvTeam.run {
                layoutManager = LinearLayoutManager(this@MemberActivity, RecyclerView.HORIZONTAL, false)
                adapter = mTeamAdapter
                mTeamAdapter.setOnItemClickListener { adapter, view, position ->
                    teamIndex = position
                    refreshTeam()
                }
            }
            rvDosageType.run {
                layoutManager = LinearLayoutManager(this@MemberActivity, RecyclerView.VERTICAL, false)
                adapter = mDosageTypeAdapter
                mDosageTypeAdapter.onItemClick = {
                    creatOrderInfo(0)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()

        // Preselects the first item of the first group, so the dosage tab has a selection to
        // price. It then refreshes whichever tab is showing, because this data only arrives after
        // the personal list has loaded.
        mViewModel.productNewDosageInfo.observe(this) { data ->
            if (data.isNotEmpty() && data[0].list.isNotEmpty()) {
                data[0].list[0].selected = true
            }
            mDosageTypeAdapter.setNewInstance(data)
            when (viewPagerIndex) {
                0 -> {
                    if (mPersonageAdapter.data.isNotEmpty()) {
                        refreshPersonage()
                    }
                }

                1 -> {
                    if (mTeamAdapter.data.isNotEmpty()) {
                        refreshTeam()
                    }
                }

                2 -> {
                    if (mDosageTypeAdapter.data.isNotEmpty()) {
                        refreshDosage()
                    }
                }
            }
        }

        // The server preview has the final say on the displayed price: totalAmount and
        // disCountAmount replace any locally computed values. For example disCountAmount 30 shows
        // a saving of 30, and 0 or less hides the label.
        mViewModel.expectOrderInfo.observe(this) { wechatPayBean ->
            mBind.tvPayAmount.text = formatFloat2(wechatPayBean.totalAmount.toFloat())
            if (wechatPayBean.disCountAmount <= 0) {
                mBind.tvOriginalPrice.inVisible()
            } else {
                mBind.tvOriginalPrice.visible()
                mBind.tvOriginalPrice.text =
                    "已优惠${formatFloat(wechatPayBean.disCountAmount.toFloat())}元"
            }
        }
        /**
         * 当前套餐
         */
        mViewModel.currentSkuInfo.observe(this) { currentSkuBean ->
            if (UserInfoCache.user?.expire == true) {
                teamBuyType = 1
                mExcellentAdapter.setType(teamBuyType)
            } else if (currentSkuBean.addItemRemainTime.toLong() > 0 && currentSkuBean.isRenewal == 0) {
                teamBuyType = 2
                mExcellentAdapter.setType(teamBuyType)
                mBind.rvTeam.gone()
                mBind.llTeamYear.gone()
                // With 99 accounts no seat can be added, so the seat picker is hidden as well.
                if (currentSkuBean.accountCount == 99) {
                    mBind.llTeamNumb.gone()
                    teamNumber = 0
                }
                teamNumber = 0
                mBind.textTeamNumbitle.visible()
                mBind.textTeamNumbDesc.text = "加购席位数"
                mBind.textTeamNumb.text = "0"
                val endDate = CommonUtil.calculateRemainingDaysLegacy(currentSkuBean.periodEndTime)
                mBind.textMemberContent.text = "您团队版权益剩余${endDate}天，加购价格动态调整"
                mBind.textCountTimeName.visible()
                // addItemRemainTime is added to the current time here, and startCountDown
                // subtracts the current time again, so the countdown lasts about addItemRemainTime
                // milliseconds.
                startCountDown(System.currentTimeMillis() + currentSkuBean.addItemRemainTime.toLong())
            } else if (currentSkuBean.isRenewal == 1) {
                mBind.textXuFeiTitle.visible()
                teamBuyType = 3
                mExcellentAdapter.setType(teamBuyType)
                val endDate = currentSkuBean.periodEndTime
                mBind.textMemberContent.text = "套餐有效期到$endDate 续费套餐将在当前套餐结束后生效"
            } else {
                teamBuyType = 4
                mExcellentAdapter.setType(teamBuyType)
                mBind.rvTeam.gone()
                mBind.llTeamYear.gone()
                mBind.llTeamNumb.gone()
                mBind.llEquity.gone()
                mBind.recyclerEquity.gone()
                mBind.tvWeiXin.gone()
                mBind.llBottom.gone()
                mBind.llBottom2.visible()
                val endDate = CommonUtil.calculateRemainingDaysLegacy(currentSkuBean.periodEndTime)
                SpanUtils.with(mBind.textMemberContent).append("您团队版权益剩余${endDate}天，剩余时间不足270天时可自助进行续费。\n如您需要续费，加购权益或席位，请 ")
                    .append("联系客服").setForegroundColor(Color.parseColor("#666D7F"))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            mBind.textLXKF.performClick()
                        }
                    }).create()
            }
            if (teamBuyType > 1) {
                mBind.constraintMineMember.visible()
                mBind.textMemberName.text =
                    currentSkuBean.name + "｜${currentSkuBean.accountCount}人｜${currentSkuBean.buyNum}年"
            }
            mViewModel.productTeamList()
        }
        // Shows the first pop-up configured for opening this page, if any. The decideFirstPayInfo
        // observer requests this only when its isOpen is false.
        mViewModel.popupConfigInfo.observe(this) { result ->
            if (!result.isNullOrEmpty()) {
                XPopup.Builder(this@MemberActivity).asCustom(
                    CenterPopConfigDialog(
                        this@MemberActivity,
                        result[0]
                    )
                ).show()
            }
        }
        mViewModel.closePopupConfigInfo.observe(this) { result ->
            if (!result.isNullOrEmpty()) {
                closePopInfo = result[0]
            }
        }
        // An empty list leaves the coupon row hidden, as refreshPersonage left it. A non-empty
        // list shows the row and applies the default-checked coupon through updateCouponData.
        mViewModel.defaultCouponData.observe(this) { couponList ->
            if (couponList.size > 0) {
                mBind.llSelectCoupon.visible()
                updateCouponData()
            }
        }
        // Puts the first returned item into the custom-plan slot (tag 1, set in the
        // productTeamInfo observer), keeps the tag on it, and makes it the current plan. Nothing
        // happens when no slot is tagged or the result is empty.
        mViewModel.teamListData.observe(this) {
            var customIndex = mTeamAdapter.data.indexOfFirst { it.tag == 1 }
            if (customIndex > -1) {
                if (it.isNotEmpty()) {
                    it[0].tag = 1
                    it[0].selected = true
                    mTeamAdapter.data[customIndex] = it[0]
                    mTeamAdapter.notifyItemChanged(customIndex)
                    teamIndex = customIndex
                    refreshTeam()
                }
            }
        }
        // Builds the add-on list for the current mode. When the selected plan has addItemIds, only
        // those items show, marked as owned (isBuy 1) so their clicks are ignored. Otherwise mode
        // 1 offers all items, mode 2 sorts them by status descending, and mode 3 turns owned items
        // into preselected ones, which creatOrderInfo then sends. Mode 4 lists only owned items,
        // hides the section when there are none, and requests no preview.
        mViewModel.itemEchoData.observe(this) { echoList ->
            when (teamBuyType) {
                1 -> {
                    if (mTeamAdapter.data[teamIndex].addItemIds.isNullOrEmpty()) {
                        mBind.textTeamAddTitle.text = "套餐加购"
                        mExcellentAdapter.setInclude(false)
                        mExcellentAdapter.setNewInstance(echoList)
                    } else {
                        echoList.filter {
                            mTeamAdapter.data[teamIndex].addItemIds.contains(it.id)
                        }.let {
                            mBind.textTeamAddTitle.text = "套餐已包含"
                            it.forEach { item -> item.isBuy = 1 }
                            mExcellentAdapter.setInclude(true)
                            mExcellentAdapter.setNewInstance(it as MutableList<EchoBean>)
                        }
                    }
                    creatOrderInfo(0)
                }

                2 -> {
                    if (mTeamAdapter.data[teamIndex].addItemIds.isNullOrEmpty()) {
                        mExcellentAdapter.setInclude(false)
                        mBind.textTeamAddTitle.text = "套餐加购"
                        mExcellentAdapter.setNewInstance(echoList.sortedWith { o1, o2 ->
                            o2.status.compareTo(o1.status)
                        } as MutableList<EchoBean>)
                    } else {
                        echoList.filter {
                            mTeamAdapter.data[teamIndex].addItemIds.contains(it.id)
                        }.let {
                            it.forEach { item -> item.isBuy = 1 }
                            mExcellentAdapter.setInclude(true)
                            mBind.textTeamAddTitle.text = "套餐已包含"
                            mExcellentAdapter.setNewInstance(it as MutableList<EchoBean>)
                        }
                    }
                    creatOrderInfo(0)
                }

                3 -> {
                    if (mTeamAdapter.data[teamIndex].addItemIds.isNullOrEmpty()) {
                        echoList.forEach { item ->
                            if (item.isBuy == 1) {
                                item.isBuy = 0
                                item.isSelect = true
                            }
                        }
                        mBind.textTeamAddTitle.text = "套餐加购"
                        mExcellentAdapter.setNewInstance(echoList)
                    } else {
                        echoList.filter {
                            mTeamAdapter.data[teamIndex].addItemIds.contains(it.id)
                        }.let {
                            it.forEach { item ->
                                item.isBuy = 1
                            }
                            mBind.textTeamAddTitle.text = "套餐已包含"
                            mExcellentAdapter.setNewInstance(it as MutableList<EchoBean>)
                        }
                    }
                    creatOrderInfo(0)
                }

                4 -> {
                    mBind.textTeamAddTitle.text = "权益加购"
                    if (mTeamAdapter.data[teamIndex].addItemIds.isNullOrEmpty()) {
                        mExcellentAdapter.setInclude(false)
                        val list = echoList.filter {
                            it.isBuy == 1
                        }
                        if (list.isNotEmpty()) {
                            mExcellentAdapter.setNewInstance(echoList.filter {
                                it.isBuy == 1
                            } as MutableList<EchoBean>)
                        } else {
                            mBind.llExcellent.gone()
                        }
                    } else {
                        echoList.filter {
                            mTeamAdapter.data[teamIndex].addItemIds.contains(it.id)
                        }.let {
                            it.forEach { item ->
                                item.isBuy = 1
                            }
                            mExcellentAdapter.setInclude(true)
                            mExcellentAdapter.setNewInstance(it as MutableList<EchoBean>)
                        }
                    }
                }
            }
        }
        // Shows how many SKUs the user has, with the first one's name and expiry; an empty list
        // leaves the labels as they were.
        mViewModel.skuData.observe(this) {
            if (it.size > 0) {
                mBind.textSkuNumber.text = "共${it.size}个套餐"
                mBind.textSkuNumber.visible()
                mBind.tvContent.text = it[0].skuName + " " + "到期时间：" + it[0].lifeSpan
            }
        }
        // Sets isFirst before the personal plans render their first-purchase prices. When it is
        // true, the countdown to the end of today starts and initPersonage reruns so the row
        // shows. When isOpen is true the offer dialog replaces the configured pop-ups; only when
        // it is false are the open and close pop-up configs requested.
        mViewModel.decideFirstPayInfo.observe(this) {
            isFirst = it.isDecideFirstPay
            mPersonageAdapter.setFirstData(isFirst)
            if (isFirst) {
                startTodayEndCountdown(
                    mBind.textCountTimeHour,
                    mBind.textCountTimeMinute,
                    mBind.textCountTimeSecond
                )
                if (viewPagerIndex == 0) {
                    initPersonage()
                }
            }
            if (it.isOpen) {
                showFirstDialog(it.discountUrl)
            } else {
                mViewModel.getConfigDialogInfo(PopType.OpenMemberPage.type)
                mViewModel.getFinishConfigDialogInfo()
            }
        }
        // Refreshes the user info, shows the success dialog with the order, and calls jsPay on the
        // entry just before the last one in getAllActivity() when that entry is a
        // DocWebViewActivity.
        mViewModel.paySuccessInfo.observe(this) { info ->
            mViewModel.requestUserInfo()
            mCenterPaySuccessDialog.apply {
                setOrderInfo(info)
            }.show()
            //上一个页面为 DocWebViewActivity 时通知其支付完成
            val pageIndex = getAllActivity().size - 2
            val pageName = getAllActivity()[pageIndex].localClassName
            if (pageName.contains("DocWebViewActivity")) {
                (getAllActivity()[pageIndex] as DocWebViewActivity).jsPay()
            }
        }
        // Caches the fresh user and, on the dosage tab, reruns initDosage so the pay button style
        // follows the updated refuelingBagFlag.
        mViewModel.userInfo.observe(this) {
            UserInfoCache.setUserInfo(it)
            if (viewPagerIndex == 2) {
                initDosage()
            }
        }
        // Both order results store the order number, which a later queryOrder uses, and go
        // straight to payment.
        mViewModel.orderPayInfo.observe(this) {
            orderNumb = it.orderNumber
            payOrder(it)
        }
        mViewModel.orderPayNewInfo.observe(this) {
            orderNumb = it.orderNumber
            payOrder(it)
        }
        // Picks the plan matching defaultSkuId (by id or firstDiscountId), or else the recommended
        // one; the last match wins, and with no match personageIndex keeps its value. The list
        // scrolls to the plan when it is off-screen, and the dosage lists are then requested.
        // Selection and pricing are not refreshed here; the productNewDosageInfo observer calls
        // refreshPersonage while the personal tab is showing.
        mViewModel.productPersonageInfo.observe(this) {
            mPersonageAdapter.data.clear()
            mPersonageAdapter.setList(it)
            mPersonageAdapter.data.forEachIndexed { index, productSkuListAllBean ->
                if (defaultSkuId.isNotEmpty()) {
                    if (productSkuListAllBean.id == defaultSkuId || productSkuListAllBean.firstDiscountId == defaultSkuId) {
                        personageIndex = index
                    }
                } else {
                    if (productSkuListAllBean.recommend == 1) {
                        personageIndex = index
                    }
                }
            }
            mPersonageAdapter.notifyDataSetChanged()
            if (personageIndex > 0) {
                scrollToPositionIfNotVisible(mBind.rvPersonage, personageIndex)
            }
            mViewModel.productNewDosageList()
            mViewModel.productNewDosageSkuListAll(dosageType)
        }
        // Tags the custom plan by its name and picks teamIndex from the recommend flag; in modes 2
        // and 4 a plan whose id matches the current SKU overrides that choice. The chosen plan is
        // marked selected, its add-on items are requested and its equities are loaded before the
        // list is set.
        mViewModel.productTeamInfo.observe(this) {
            it.forEachIndexed { _, productSkuListAllBean ->
                if (productSkuListAllBean.name.contains("11人团队版定制套餐")) {
                    productSkuListAllBean.tag = 1
                }
            }
            it.forEachIndexed { index, productSkuListAllBean ->
                if (productSkuListAllBean.recommend == 1) {
                    teamIndex = index
                }
            }
            mTeamAdapter.data.clear()
            when (teamBuyType) {
                1 -> {
                    if (it.isNotEmpty() && it.size > teamIndex) {
                        it[teamIndex].selected = true
                        mViewModel.getItemEcho(it[teamIndex].id)
                        mEquityAdapter.setNewInstance(it[teamIndex].privilegeList as MutableList<EquityBean>)
                    }
                    mTeamAdapter.setList(it)
                }

                2 -> {
                    if (it.isNotEmpty()) {
                        it.forEachIndexed { index, productSkuListAllBean ->
                            if (productSkuListAllBean.id == mViewModel.currentSkuInfo.value?.id) {
                                teamIndex = index
                            }
                        }
                        it[teamIndex].selected = true
                        mViewModel.getItemEcho(it[teamIndex].id)
                        mEquityAdapter.setNewInstance(it[teamIndex].privilegeList as MutableList<EquityBean>)
                    }
                    mTeamAdapter.setList(it)
                }

                3 -> {
                    if (it.isNotEmpty()) {
                        // 当前套餐排在最前
                        val sort = it.sortedByDescending { item ->
                            item.id == mViewModel.currentSkuInfo.value?.id
                        }
                        sort[teamIndex].selected = true
                        mViewModel.getItemEcho(sort[teamIndex].id)
                        mEquityAdapter.setNewInstance(sort[teamIndex].privilegeList as MutableList<EquityBean>)
                        mTeamAdapter.setList(sort)
                    }
                }

                4 -> {
                    if (it.isNotEmpty()) {
                        it.forEachIndexed { index, productSkuListAllBean ->
                            if (productSkuListAllBean.id == mViewModel.currentSkuInfo.value?.id) {
                                teamIndex = index
                            }
                        }
                        it[teamIndex].selected = true
                        mViewModel.getItemEcho(it[teamIndex].id)
                        mEquityAdapter.setNewInstance(it[teamIndex].privilegeList as MutableList<EquityBean>)
                    }
                    mTeamAdapter.setList(it)
                }
            }
            ProductSkuListAllBean().apply {
                isCustomization = true
            }
        }
        mViewModel.productDosageInfo.observe(this) {
        }
        mViewModel.productAudioInfo.observe(this) {
        }
    }

    /**
     * 支付订单
     */
    private fun payOrder(result: WechatPayBean) {
        if (payType == PayType.WeChat.type) {
            val request = PayReq()
            request.appId = result.appId
            request.partnerId = result.partnerId
            request.prepayId = result.prepayId
            request.packageValue = result.packageValue
            request.nonceStr = result.nonceStr
            request.timeStamp = result.timestamp
            request.sign = result.sign
            request.extData = "MemberPay"
            APP.instance.api.sendReq(request)
        } else {
            val orderString = result.orderString
            if (orderString.isNullOrEmpty()) {
                toast("订单信息为空")
                return
            }
            Thread(Runnable {
                val payResult = PayTask(this@MemberActivity).payV2(orderString, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = payResult
                mHandler.sendMessage(msg)
            }).start()
        }
    }

    /**
     * Registered only while the activity is started, so an ordinary, non-sticky WxPayMessage
     * posted while it is stopped never reaches onMessageEvent.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: WxPayMessage) {
        toast("支付成功")
        mViewModel.queryOrder(orderNumb)
    }

    /**
     * Takes an absolute end time and turns it back into a duration. Ticks update textCountTime,
     * and the activity finishes when the countdown runs out.
     */
    private fun startCountDown(time: Long) {
        val countDownTime = time - System.currentTimeMillis()
        countDownUtils = CountDownUtils(countDownTime,
            onTick = { millisUntilFinished ->
                updateUI(millisUntilFinished)
            },
            onFinish = {
                finish()
            }).apply {
            start()
        }
    }

    /**
     * Above one day it shows days, hours and minutes, e.g. 90,061,000 ms gives 1天1时1分; otherwise
     * HH:mm:ss, e.g. 3,723,000 ms gives 01:02:03. Hours, minutes and seconds use the remainder
     * after the larger units are removed.
     */
    private fun updateUI(millisUntilFinished: Long) {
        // 计算剩余天数、小时、分钟、秒
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val timeString = if (days > 0) {
            String.format(Locale.getDefault(), "%d天%d时%d分", days, hours, minutes)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
        mBind.textCountTime.text = timeString
    }

    @SuppressLint("SetTextI18n")
    private fun updateCouponData() {
        val selectedCoupon =
            mViewModel.defaultCouponData.value?.firstOrNull { it.defaultIsChecked == 1 }

        if (selectedCoupon != null) {
            mBind.textCouponName.text = selectedCoupon.name
            mBind.textCouponPrice.text =
                "已减¥${
                    if (selectedCoupon.price % 1 == 0.0) selectedCoupon.price.toInt().toString()
                    else selectedCoupon.price.toString()
                }"

            if (isWithinSevenDays(selectedCoupon.expirationTime)) {
                mBind.textCouponTime.visible()
                setupExpirationCountdown(selectedCoupon.expirationTime) // 传递完整的到期时间
            } else {
                mBind.textCouponTime.gone()
            }
            refreshAdapterData(mPersonageAdapter, personageIndex)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupExpirationCountdown(expirationTimeString: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val date = dateFormat.parse(expirationTimeString)
            val calendar = Calendar.getInstance()
            date?.let {
                calendar.time = it
            }

            if (isWithinSevenDays(expirationTimeString)) {
                mBind.textCouponTime.visible()
                countdownJob?.cancel()

                countdownJob =
                    CoroutineScope(Dispatchers.Main).launch {
                        while (true) {
                            val now = Calendar.getInstance()
                            val diffInMillis = calendar.timeInMillis - now.timeInMillis

                            if (diffInMillis <= 0) {
                                break
                            }

                            // Integer division keeps only whole days, e.g. 2.5 days left shows 2天
                            // and 20 hours left shows 0天.
                            val days = diffInMillis / (1000 * 60 * 60 * 24)
                            mBind.textCouponTime.text = "${days}天"

                            delay(1000L) // 每秒更新一次
                        }
                    }
            } else {
                mBind.textCouponTime.gone()
            }
        } catch (e: ParseException) {
            mBind.textCouponTime.gone()
            e.printStackTrace()
        }
    }

    /**
     * Cancels all four timers. The two coroutine jobs run in standalone CoroutineScope instances
     * not tied to this activity, so they would otherwise keep writing to mBind after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        buyGiveCountdownJob?.cancel()
        countDownUtils?.cancel()
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun setupExpirationBuyGiveCountdown(expirationTimeString: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val date = dateFormat.parse(expirationTimeString)
            val calendar = Calendar.getInstance()
            date?.let {
                calendar.time = it
            }
            mBind.textBuyGiveTime.visible()
            buyGiveCountdownJob?.cancel()
            buyGiveCountdownJob = CoroutineScope(Dispatchers.Main).launch {
                while (true) {
                    val now = Calendar.getInstance()
                    val diffInMillis = calendar.timeInMillis - now.timeInMillis

                    if (diffInMillis <= 0) {
                        break
                    }

                    val seconds = (diffInMillis / 1000) % 60
                    val minutes = (diffInMillis / (1000 * 60)) % 60
                    val hours = diffInMillis / (1000 * 60 * 60)

                    mBind.textBuyGiveTime.text = "${hours}:${minutes}:${seconds}"

                    delay(1000L) // Update every second
                }
            }
        } catch (e: ParseException) {
            mBind.textBuyGiveTime.gone()
            e.printStackTrace()
        }
    }

    /**
     * Counts whole days to expiry, truncated toward zero, so 7 days 23 h gives 7 (true), 8 days
     * gives false, and 12 h past expiry gives 0 (true). A malformed string makes parse throw
     * ParseException, and a null result throws IllegalArgumentException.
     */
    fun isWithinSevenDays(expirationTimeString: String): Boolean {
        val expirationDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .parse(expirationTimeString)
            ?: throw IllegalArgumentException("Invalid date format")

        val currentCalendar = Calendar.getInstance()
        val expirationCalendar = Calendar.getInstance()
        expirationCalendar.time = expirationDate
        val daysUntilExpiration =
            (expirationCalendar.timeInMillis - currentCalendar.timeInMillis) / (1000 * 60 * 60 * 24)

        return daysUntilExpiration in 0..7
    }

    /**
     * Needs a LinearLayoutManager. A position counts as visible when it lies between the first and
     * last visible positions, partly shown items included.
     */
    private fun isPositionVisible(recyclerView: RecyclerView, position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        return position in firstVisibleItemPosition..lastVisibleItemPosition
    }

    /**
     * Smooth-scrolls only when the position is off-screen, so an item already in view does not
     * move.
     */
    fun scrollToPositionIfNotVisible(recyclerView: RecyclerView, position: Int) {
        if (!isPositionVisible(recyclerView, position)) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * Runs only when a token exists. It shows the nickname, or else the phone number with
     * characters 4 to 7 masked, e.g. "1234567890" gives "123****890"; a phone shorter than 7
     * characters gives an empty name. The portrait falls back to the default head image.
     */
    private fun loginStateInitView() {
        if (TokenCache.token.isNullOrEmpty().not()) {
            var userPhone = ""
            UserInfoCache.user?.phone?.let { phoneNumber ->
                if (phoneNumber.length >= 7) {
                    // 隐藏手机号第4至7位
                    userPhone =
                        phoneNumber.replaceRange(3, 7, "****").toString()
                }
            }
            val phone1 = UserInfoCache.user?.nickName
            if (phone1.isNullOrEmpty()) {
                mBind.tvName.text = userPhone
            } else {
                mBind.tvName.text = UserInfoCache.user!!.nickName
            }
            mBind.ivHead.load(
                UserInfoCache.user!!.portrait,
                R.mipmap.ic_mine_head_login,
                R.mipmap.ic_mine_head_login
            )
        }
    }

    /**
     * Errors from the decideFirstPay request are dropped silently; every other error goes to the
     * base handler.
     */
    override fun onRequestError(result: LoadStatusEntity) {
        if (result.requestCode != "user/decideFirstPay") {
            super.onRequestError(result)
        }
    }

    /**
     * Resumes the add-item countdown paused in onPause; nothing happens when it was never started.
     */
    override fun onResume() {
        super.onResume()
        countDownUtils?.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownUtils?.pause()
    }

    /**
     * Builds the agreement checkbox label with clickable links that open PrivacyActivity. Value 1
     * adds the auto-renew agreement between the member service agreement and the privacy policy;
     * any other value leaves it out. Each link keeps its colour and drops the underline through
     * updateDrawState, and the transparent highlight colour removes the tap highlight.
     */
    private fun initAgreement(ifRecharge: Int) {
        if (ifRecharge == 1) {
            SpanUtils.with(mBind.cbAgreement)
                .append("请阅读并同意").append("  会员服务协议 ")
                .setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        PrivacyActivity.startAction(
                            this@MemberActivity,
                            "会员服务协议",
                            "https://docs.example/user_agreement/member_service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D")
                        ds.isUnderlineText = false
                    }
                })
                .append("｜ 自动续费服务协议 ").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        PrivacyActivity.startAction(
                            this@MemberActivity,
                            "自动续费服务协议",
                            "https://docs.example/user_agreement/auto_renew.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D")
                        ds.isUnderlineText = false
                    }
                })
                .append("｜ 隐私政策").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        PrivacyActivity.startAction(
                            this@MemberActivity,
                            "隐私政策",
                            "https://docs.example/user_agreement/privacy_policy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D")
                        ds.isUnderlineText = false
                    }
                }).create()
        } else {
            SpanUtils.with(mBind.cbAgreement)
                .append("请阅读并同意").append("  会员服务协议 ")
                .setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        PrivacyActivity.startAction(
                            this@MemberActivity,
                            "会员服务协议",
                            "https://docs.example/user_agreement/member_service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D")
                        ds.isUnderlineText = false
                    }
                }).append("｜ 隐私政策").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        PrivacyActivity.startAction(
                            this@MemberActivity,
                            "隐私政策",
                            "https://docs.example/user_agreement/privacy_policy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D")
                        ds.isUnderlineText = false
                    }
                }).create()
        }
        mBind.cbAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * Whole numbers are shown without decimals and others with two, e.g. 50f gives "50" and 12.5f
     * gives "12.50". String.format uses the default locale, so the decimal separator follows the
     * device settings.
     */
    private fun formatFloat(number: Float): String {
        return if (number % 1 == 0f) {
            String.format("%.0f", number)
        } else {
            String.format("%.2f", number)
        }
    }

    /**
     * Shows at most two decimals and drops trailing zeros, e.g. 12.5f gives "12.5" and 12.0f gives
     * "12".
     */
    private fun formatFloat2(number: Float): String {
        val df = DecimalFormat("#.##")
        return df.format(number)
    }

    /**
     * Counts down to 23:59:59.999 of the current day in the device time zone. The next-day branch
     * applies only when that moment has already passed at the time of the call.
     */
    internal fun startTodayEndCountdown(
        timeHour: TextView,
        timeMinute: TextView,
        timeSecond: TextView,
    ) {
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)

        val endTimeMillis = calendar.timeInMillis
        val currentTimeMillis = System.currentTimeMillis()

        val timeDifference = endTimeMillis - currentTimeMillis

        if (timeDifference <= 0) {
            calendar.add(Calendar.DATE, 1)
            val nextDayEndTimeMillis = calendar.timeInMillis
            val nextTimeDifference = nextDayEndTimeMillis - currentTimeMillis
            startCountdown(nextTimeDifference, timeHour, timeMinute, timeSecond)
        } else {
            startCountdown(timeDifference, timeHour, timeMinute, timeSecond)
        }
    }

    /**
     * Replaces any previous timer and ticks once a second; when it finishes, the labels show 00,
     * 00 and 00.
     */
    private fun startCountdown(
        timeDifference: Long,
        timeHour: TextView,
        timeMinute: TextView,
        timeSecond: TextView,
    ) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeDifference, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                formatTime(totalSeconds, timeHour, timeMinute, timeSecond)
            }

            override fun onFinish() {
                formatTime(0, timeHour, timeMinute, timeSecond)
            }
        }.start()
    }

    /**
     * Splits the seconds into hours, minutes and seconds, e.g. 3723 gives 01, 02 and 03. Hours are
     * not wrapped, so 100,000 seconds shows 27 hours.
     */
    internal fun formatTime(
        totalSeconds: Int,
        timeHour: TextView,
        timeMinute: TextView,
        timeSecond: TextView,
    ) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        timeHour.text = formatTwoDigits(hours)
        timeMinute.text = formatTwoDigits(minutes)
        timeSecond.text = formatTwoDigits(seconds)
    }

    private fun formatTwoDigits(number: Int): String {
        return String.format("%02d", number)
    }

    companion object {
        const val TYPE_AUDIO = 2
        /**
         * Opens the screen on a tab (0 personal, 1 team, any other value dosage), with an optional
         * personal SKU to preselect and the dosage type; each value goes into the extra that
         * initView reads.
         */
        fun startAction(
            context: Context,
            viewPagerIndex: Int? = 0,
            skuId: String = "",
            dosageType: Int = 11
        ) {
            val intent = Intent(
                context,
                MemberActivity::class.java
            ).apply {
                putExtra("viewPagerIndex", viewPagerIndex)
                putExtra("skuId", skuId)
                putExtra("dosageType", dosageType)
            }
            context.startActivity(intent)
        }
    }
}
