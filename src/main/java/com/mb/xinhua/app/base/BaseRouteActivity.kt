/*
 * Base activity that runs paid orders and share rewards through the view model. Order info from
 * orderPayInfo goes either to WeChat as a PayReq or to Alipay on a worker thread. The Alipay
 * result comes back through mHandler on the main looper and, on success, triggers queryOrder with
 * the saved order number. Sharing opens a bottom dialog, built on first use, that sends a web page
 * message to WeChat. A later WxShareMessage event, received because initView registers with
 * EventBus and onDestroy unregisters, asks for the share award, whose result opens the reward
 * dialog and marks the cached user.
 */
package com.mb.xinhua.app.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.PayType
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.PayResult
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

abstract class BaseRouteActivity<VM : BaseRouteViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * Tags the Alipay result message so mHandler can tell it apart from any other message.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Set from each orderPayInfo result and read by mHandler after a successful Alipay payment to
     * query that order; it stays empty until the first order arrives.
     */
    var orderNumb: String = ""

    /**
     * Chooses the branch in the orderPayInfo observer: the WeChat type sends a PayReq, and any
     * other value takes the Alipay path.
     */
    var payType: Int = PayType.AliPay.type

    //挂载 分享福利弹窗
    lateinit var mCenterShareGetDialog: CenterShareGetDialog
    //分享弹窗
    lateinit var mBottomShareDialog: BottomShareDialog

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.let {
            // Only results with result true do anything; type 1 opens the reward dialog, and any
            // other type only shows a toast.
            it.popNewShareAwardData.observe(this) {
                if (it.result) {
                    if (it.type == 1) {
                        // Sums only entries whose quotaType is 1; for example, entries (1, 3), (2,
                        // 5) and (1, 2) give 5.
                        var quota = 0
                        it.receiveQuotas.forEach { quotas ->
                            if (quotas.quotaType == 1) {
                                quota += quotas.quota
                            }
                        }
                        // The dialog is built on first use, so it exists only after the first type
                        // 1 award.
                        if (!::mCenterShareGetDialog.isInitialized) {
                            initShareGetDialog()
                        }
                        mCenterShareGetDialog.setMessage(quota, it.period)
                        mCenterShareGetDialog.show()
                        //更新用户领取状态
                        val mUserInfo = UserInfoCache.user
                        // The cached user is changed and written back so the received state
                        // persists; when no user is cached, the null is written back as is.
                        mUserInfo?.receiveShareAward = true
                        UserInfoCache.userInfo = mUserInfo
                    } else {
                        //领取成功
                        toast("今日福利领取成功，感谢您的参与")
                    }
                }
            }
            it.orderPayInfo.observe(this) {
                orderNumb = it.orderNumber
                if (payType == PayType.WeChat.type) {
                    val request = PayReq()
                    request.appId = it.appId
                    request.partnerId = it.partnerId
                    request.prepayId = it.prepayId
                    request.packageValue = it.packageValue
                    request.nonceStr = it.nonceStr
                    request.timeStamp = it.timestamp
                    request.sign = it.sign
                    request.extData = "MemberPay"
                    // Checked after the request is built; without WeChat installed, nothing is
                    // sent and the observer returns early.
                    if (!APP.instance.api.isWXAppInstalled) {
                        toast("请先安装微信")
                        return@observe
                    }
                    APP.instance.api.sendReq(request)
                } else {
                    if (!it.orderString.isNullOrEmpty()) {
                        // payV2 blocks while the Alipay flow runs, so it is called on a new thread
                        // and its result map is handed to mHandler instead of being used here.
                        val aliPayRunnable = Runnable {
                            val aliPay = PayTask(this)
                            val result: Map<String, String> =
                                aliPay.payV2(it.orderString, true)
                            val aliPayMessage = Message()
                            aliPayMessage.what = SDK_PAY_FLAG
                            aliPayMessage.obj = result
                            mHandler.sendMessage(aliPayMessage)
                        }
                        Thread(aliPayRunnable).start()
                    } else {
                        toast("订单信息为空")
                    }
                }
            }
        }
    }

    /**
     * @param productSkuId 虚拟商品sku ID
     * @param payType 支付方式
     */
    fun orderCreat(productSkuId: String, payType: Int) {
        // Only forwards to the view model; the result arrives later through orderPayInfo, whose
        // branch depends on the payType property, not on this argument.
        mViewModel.orderPay(productSkuId, payType)
    }

    fun initShareGetDialog() {
        mCenterShareGetDialog = (XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(
                CenterShareGetDialog(
                    this
                )
            ) as CenterShareGetDialog)
    }

    /**
     * 展示分享布局
     */
    fun showBottomShareDialog() {
        // Built once, then reused on later calls.
        if (!::mBottomShareDialog.isInitialized) {
            initBottomShareDialog()
        }
        mBottomShareDialog.show()

    }

    /**
     * 初始化分享布局
     */
    fun initBottomShareDialog() {
        mBottomShareDialog = (XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
            BottomShareDialog(
                this
            )
        ) as BottomShareDialog)
        // The dialog supplies the type, so the same handler serves both buttons.
        mBottomShareDialog.tvWX = {
            shareToWechat(it)
        }
        mBottomShareDialog.tvMoments = {
            shareToWechat(it)
        }
    }

    //分享给微信好友,type:0朋友,1朋友圈
    private fun shareToWechat(type: Int) {
        logE("分享")
        // Only the channel parameter differs between the two scenes.
        val url = if (type == 0) "https://app.example/?channel=fxadappzyhy" else "https://app.example/?channel=fxadappzypyq"
        //因为要通过微信分享出去，首先要创建一个WXWebpageObject对象，然后把要分享出去的url传进去。
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        //创建一个WXMediaMessage对象，传进WXWebpageObject后，就可以设置相关属性了。
        val msg = WXMediaMessage(webpage)
        // Chat shares get a title and a description, moments shares only a title, and any other
        // type sets neither.
        when (type) {
            0 -> {
                msg.title = "您的好友向您推荐了示例AI写作"
                msg.description = "示例AI写作工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }
            1 -> {
                msg.title = "示例AI写作工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }

        }
        // The resource bitmap is recycled after encoding because it is not used again here.
        msg.thumbData = bmpToByteArray(
            BitmapFactory.decodeResource(
                resources, R.mipmap.ic_share_moments
            ), true
        )
        //创建一个SendMessageToWX.Req对象，把WXMediaMessage传进去，并且要设置一下唯一标识信息，以及选择你要分享出去的类型（是朋友圈，还是朋友）。
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // The type is passed straight through as the WeChat scene.
        req.scene = type
        //最后调用一下WXAPI发送出去就OK了。
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current millisecond time to the type, so each request gets a distinct
        // transaction id, such as "webpage" followed by the timestamp; a null type gives the
        // timestamp alone.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Encodes as JPEG starting at quality 100 and lowers quality by 5 while the result exceeds 128
     * KB, so at most 20 re-encodings run; at quality 0 the loop stops even if the data is still
     * larger.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        var quality = 100
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
        var bytes = output.toByteArray()

        // 检测缩略图，如果图片大于 128K，进行质量压缩，压缩后若大于 128k 则继续压缩
        while (bytes.size > 128 * 1024 && quality > 0) {
            quality -= 5
            // reset drops the earlier output so that bytes holds only the newest encoding.
            output.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            bytes = output.toByteArray()
        }
        // Recycle only when the caller no longer needs the bitmap, since it cannot be drawn after
        // this.
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * 处理支付宝支付结果
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the toasts and queryOrder below run on the UI thread even
        // though the message is sent from the payment thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus: String = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast( "支付成功")
                        // Confirms the order with the view model, using the number saved when the
                        // order info arrived.
                        mViewModel.queryOrder(orderNumb)
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            toast( "取消支付")
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            toast( "重复请求")
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast( "网络连接出错")
                        } else {
                            toast( "支付失败,请联系客服")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // share events.
        EventBus.getDefault().unregister(this)
    }


    /**
     * 微信分享消息
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        // The award is requested only when a token exists; its result returns through the
        // popNewShareAwardData observer.
        if (!TokenCache.token.isNullOrEmpty()) {
            //领取分享奖励
            mViewModel.popNewShareAward()
        }
    }
}
