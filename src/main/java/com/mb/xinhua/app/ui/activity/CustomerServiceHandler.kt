/*
 * Stores a customer-service link in shared preferences, then asks the activity to open it.
 */
package com.mb.xinhua.app.ui.activity

import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.data.response.MineLinkBean

/**
 * 点击客服按钮回调：保存客服链接并打开。
 */
internal class CustomerServiceHandler(
    private val activity: AudioMyDeviceActivity
) : (MineLinkBean) -> Unit {
    override fun invoke(bean: MineLinkBean) {
        // With no link, nothing is saved or opened.
        val kefu = bean.WeChatCustomerService ?: return
        SPUtils.getInstance().put("WeChatCustomerService", kefu)
        activity.openCustomerServiceUrl(kefu)
    }
}
