/*
 * Receives WeChat SDK callbacks for login and share. onCreate passes the launching intent to the
 * app-wide api, which calls back onReq or onResp. A successful SendAuth response posts its auth
 * code as a WxLoginMessage, and any other successful response posts a WxShareMessage. The activity
 * finishes after each response.
 */
package com.mb.xinhua.app.wxapi

import android.app.Activity
import android.os.Bundle
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.data.message.WxLoginMessage
import com.mb.xinhua.app.data.message.WxShareMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wc.bot.lib_base.ext.logE
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        APP.instance.api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        baseReq.toString().logE()
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response or a non-zero errCode posts nothing, but the activity still finishes.
        if (baseResp?.errCode == 0) {
            if (baseResp is SendAuth.Resp) {
                baseResp.code.logE()
                EventBus.getDefault().post(WxLoginMessage(baseResp.code))
            } else {
                "分享成功".logE()
                EventBus.getDefault().post(WxShareMessage("分享成功"))
            }

        }
        finish()
    }
}
