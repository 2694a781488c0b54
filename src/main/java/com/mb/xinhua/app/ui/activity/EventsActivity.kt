/*
 * Shows the activity center list and sends each entry's button to a screen, an external link, a
 * WeChat share popup or an in-place order payment, chosen by the entry title. initView sets up the
 * adapter and asks the view model for the list, which arrives through activePageConfigListData in
 * initObserver. orderPayInfo then drives either a WeChat PayReq or an Alipay task on a background
 * thread, whose result comes back through mHandler on the main looper. A share started here sets
 * atPresent, so the next WeChat share event bus message calls popNewShareAward once, and its
 * answer opens the reward dialog.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.PayType
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.PayResult
import com.mb.xinhua.app.databinding.ActivityEventsBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.EventsAdapter
import com.mb.xinhua.app.ui.viewmodel.EventsViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.BottomShareDialog
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventsActivity : BaseActivity<EventsViewModel, ActivityEventsBinding>() {

    /**
     * Created on first access in initView. onDestroy calls clearCountdown on this same instance,
     * so it must stay the one bound to the recycler.
     */
    val mEventsAdapter by lazy {
        EventsAdapter()
    }

    /**
     * Order number from the last orderPayInfo answer. The Alipay result handler passes it to
     * queryOrder, and the observer sets it before the payment thread starts.
     */
    var orderNumb = ""

    companion object {
        /**
         * Does not start this activity directly; the route goes through
         * RouteUtil.jumpToEventH5Main.
         */
        fun startAction(context: Context) {
            RouteUtil.jumpToEventH5Main(context)
        }
    }

    //支付类型
    var payType = PayType.AliPay.type
    /**
     * Message what value that links the Alipay thread's result message to its branch in mHandler.
     */
    private val SDK_PAY_FLAG = 1

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("活动中心") {
            finish()
        }

        mBind.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.recycler.adapter = mEventsAdapter
        // Only these three child ids reach the listener below; other views in an item produce no
        // child click.
        mEventsAdapter.addChildClickViewIds(R.id.buttonVo, R.id.textService, R.id.textPrivacy)
        mEventsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textService -> {
                    PrivacyActivity.startAction(this, "会员服务协议", "https://static.example/gw/user_agreement/member_service.html")
                }
                R.id.textPrivacy -> {
                    PrivacyActivity.startAction(this, "隐私政策", "https://static.example/gw/user_agreement/privacy_policy.html")
                }
                R.id.buttonVo -> {
                    // The branch depends on the exact title text in the adapter data; a title not
                    // listed here does nothing.
                    val title = mEventsAdapter.data[position].title
                    when (title) {
                        "首充活动", "月卡*3（买2送1）", "双12优惠券活动", "买赠活动" -> {
                            MemberActivity.startAction(this@EventsActivity)
                        }
                        "月卡mini预购年" -> {
                            // Only this entry pays in place. The answer comes back through
                            // orderPayInfo, and the observer reads payType again to pick WeChat or
                            // Alipay.
                            mViewModel.orderPay(mEventsAdapter.data[position].productSkuId, payType)
                        }
                        "填写调查问卷" -> {
                            // The survey link is read from preferences under the feedback key, not
                            // from the list item.
                            val feedback = SPUtils.getInstance().getString("feedback")
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(feedback))
                            startActivity(intent)
                        }
                        "礼品卡活动" -> {
                            RouteUtil.jumpToEventH5(this@EventsActivity)
                        }
                        "完善个人资料" -> {
                            // Opens the profile screen only while improveRewards is 0; with any
                            // other value, or no cached user, the tap does nothing.
                            if (UserInfoCache.user?.improveRewards == 0) {
                                PersonalActivity.startAction(this@EventsActivity)
                            }
                        }
                        "每日分享赢好礼" -> {
                            // Marks this share as started here so onMessageEvent claims the award;
                            // the dialog is built once and reused.
                            atPresent = true
                            if (!::mBottomShareDialog.isInitialized) {
                                initBottomShareDialog()
                            }
                            mBottomShareDialog.show()
                        }
                        "邀好友赢好礼" -> {
                            InvitationRegisterActivity.startAction(this@EventsActivity)
                        }
                        "妙笔Talk活动" -> {
                            // The customer service link also comes from preferences, under its own
                            // key.
                            val wechatCS = SPUtils.getInstance().getString("WeChatCustomerService")
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(wechatCS)
                            startActivity(intent)
                        }
                    }
                }
            }

        }
        // Requests the list; the adapter is filled later by the activePageConfigListData observer.
        mViewModel.activePageConfigList()
        // Pairs with the unregister in onDestroy; onMessageEvent only receives events after this
        // call.
        EventBus.getDefault().register(this)
    }

    lateinit var mBottomShareDialog: BottomShareDialog
    fun initBottomShareDialog() {
        // Outside taps do not close the popup. Both buttons forward their scene argument to
        // shareToWechat, so the dialog decides between friend and timeline.
        mBottomShareDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(BottomShareDialog(this)) as BottomShareDialog
        mBottomShareDialog.tvWX = {
            shareToWechat(it)
        }
        mBottomShareDialog.tvMoments = {
            shareToWechat(it)
        }
    }

    lateinit var mCenterShareGetDialog: CenterShareGetDialog
    fun initShareGetDialog() {
        // Built by the reward observer on first use and reused after that; setMessage is called
        // before each show.
        mCenterShareGetDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterShareGetDialog(this)) as CenterShareGetDialog
    }


    /**
     * 分享到微信，WXSceneSession表示微信好友，WXSceneTimeline表示朋友圈
     */
    private fun shareToWechat(scene: Int) {
        // Scene 0 gets one channel query value and every other scene gets the second, so each
        // share target receives its own link.
        val url = if (scene == 0) {
            "https://share.example/?channel=fxadappzyhy"
        } else {
            "https://share.example/?channel=fxadappzypyq"
        }

        logE(url)

        val wxpWebPage = WXWebpageObject()
        wxpWebPage.webpageUrl = url
        val wxMediaMessage = WXMediaMessage(wxpWebPage)

        // Scene 0 carries a title and a description; scene 1 puts the long text in the title
        // alone; other values leave both unset.
        when (scene) {
            0 -> {
                wxMediaMessage.title = "您的好友向您推荐了新华妙笔AI写作"
                wxMediaMessage.description = "新华国重AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }
            1 -> {
                wxMediaMessage.title = "新华国重AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }
        }

        // The icon is decoded again on every share. bmpToByteArray recycles it, so this bitmap
        // must not be used afterwards.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_moments)
        wxMediaMessage.thumbData = bmpToByteArray(bitmap, true)

        val sendMessageToWXReq = SendMessageToWX.Req()
        sendMessageToWXReq.transaction = buildTransaction("webpage")
        sendMessageToWXReq.message = wxMediaMessage
        sendMessageToWXReq.scene = scene

        // The message is built before this check; without WeChat installed, returning here sends
        // nothing.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }

        APP.instance.api.sendReq(sendMessageToWXReq)
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality by 5 and encodes again until the bytes
     * fit in 128 KB (131072) or quality reaches 0. For example, 200 KB at 100 and 120 KB at 95
     * stops at 95 after one retry. The last result is returned even if it is still over the limit.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)

        var quality = 100
        var result = output.toByteArray()
        while (result.size > 128 * 1024 && quality > 0) {
            output.reset()
            quality -= 5
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            result = output.toByteArray()
        }

        // Recycling waits until every pass is done, because each retry compresses the bitmap
        // again.
        if (needRecycle) {
            bmp.recycle()
        }

        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Appends the current milliseconds to the type: "webpage" at 1234 ms gives "webpage1234", and
     * a null type gives just "1234".
     */
    private fun buildTransaction(type: String?) = type?.plus(System.currentTimeMillis()) ?: System.currentTimeMillis().toString()


    override fun onResume() {
        super.onResume()
        // User info is fetched again on each resume while logged in, and the userInfo observer
        // writes it to UserInfoCache.
        val token = TokenCache.token
        if (!token.isNullOrEmpty()) {
            mViewModel.requestUserInfo()
        }

    }

    /**
     * True from opening the share popup here until the next WeChat share message, so share events
     * from elsewhere do not claim the award.
     */
    var atPresent = false

    /**
     * 微信 分享结果 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        val token = TokenCache.token
        // Cleared before the request so a second event for the same share does not call
        // popNewShareAward again.
        if (!token.isNullOrEmpty() && atPresent) {
            atPresent = false
            mViewModel.popNewShareAward()
        }
    }


    override fun initObserver() {
        super.initObserver()

        mViewModel.orderPayInfo.observe(this) {
            // The non-null assertion throws if the pay answer is null.
            orderNumb = it!!.orderNumber
            if (payType == PayType.WeChat.type) {

                //微信
                val req = PayReq()
                req.appId = it.appId
                req.partnerId = it.partnerId
                req.prepayId = it.prepayId
                req.packageValue = it.packageValue
                req.nonceStr = it.nonceStr
                req.timeStamp = it.timestamp
                req.sign = it.sign
                req.extData = "MemberPay" // optional

                // The request is filled before this check; without WeChat the order number is kept
                // but nothing is sent.
                if (!APP.instance.api.isWXAppInstalled) {
                    toast("请先安装微信")
                    return@observe
                }
                APP.instance.api.sendReq(req)
            } else {
                //支付宝
                val aliPayUrl = it.orderString
                if (aliPayUrl.isNullOrEmpty()) {
                    toast("订单信息为空")
                    return@observe
                }
                // PayTask.payV2 waits for the user to finish paying, so it runs on a new thread
                // and hands its result map to mHandler rather than touching the UI.
                val payRunnable = Runnable {
                    val alipay = PayTask(this)
                    val result: Map<String, String> = alipay.payV2(aliPayUrl, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                // 必须异步调用
                Thread(payRunnable).start()
            }
        }
        mViewModel.activePageConfigListData.observe(this) {
            // Replaces the whole list each time the data arrives.
            mEventsAdapter.setNewInstance(it)
        }
        mViewModel.userInfo.observe(this) {
            UserInfoCache.userInfo = it
        }


        mViewModel.paySuccessInfo.observe(this) {
        }
        mViewModel.popNewShareAwardData.observe(this) {
            // Only a true result is handled: type 1 opens the reward dialog, and any other type
            // shows a toast.
            if (it!!.result) {
                if (it.type == 1) {
                    val receiveQuotas = it.receiveQuotas
                    var quotas = 0
                    // Sums quota only over entries with quotaType 1. For example, quotas 3 and 2
                    // of type 1 plus 5 of type 2 give 5.
                    val filter = receiveQuotas.filter {
                        it.quotaType == 1
                    }
                    filter.forEach {
                        quotas += it.quota
                    }
                    if (!::mCenterShareGetDialog.isInitialized) {
                        initShareGetDialog()
                    }
                    mCenterShareGetDialog.setMessage(quotas, it.period)
                    mCenterShareGetDialog.show()
                    // Marks the award as received on the cached user and stores it again through
                    // userInfo.
                    val user = UserInfoCache.user
                    user?.receiveShareAward = true
                    UserInfoCache.userInfo = user
                } else {
                    toast("今日福利领取成功，感谢您的参与")
                }
            }
        }
    }


    /**
     * 阿里支付 回调
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Unchecked cast of the map placed by the payment runnable.
                    val result = msg.obj as Map<String, String>
                    // Success shows a toast and queries the order by orderNumb. 6001, 5000 and
                    // 6002 each have their own toast, and any other status gets the generic
                    // failure toast.
                    val resultStatus = PayResult(result).resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                        mViewModel.queryOrder(orderNumb)
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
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

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        // Tells the adapter to clear its countdowns as the screen is destroyed.
        mEventsAdapter.clearCountdown()
    }

}
