/*
 * Runs an Alipay payment for the given order string and sends the result map to the activity's
 * handler, tagged with SDK_PAY_FLAG.
 */
package com.mb.xinhua.app.ui.activity

import android.os.Message
import com.alipay.sdk.app.PayTask

class PayRunnable13(
    private val activity: MemberActivity,
    val orderInfo: String
) : Runnable {
    /**
     * payV2 blocks until the payment ends, so run this off the main thread and let the handler
     * return the result to it.
     */
    override fun run() {
        // 获取支付宝支付客户端实例
        val alipay = PayTask(activity)
        // 调用支付接口
        val result: Map<String, String> = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = activity.SDK_PAY_FLAG
        msg.obj = result
        activity.mHandler.sendMessage(msg)
    }
}
