/*
 * Receives WeChat payment results through the same handleIntent callback flow. onResp branches on
 * errCode. On success it posts the response's extData as a WxPayMessage. A user cancel or a denied
 * auth shows a toast, and any other code only finishes the activity.
 */
package com.mb.xinhua.app.wxapi

import android.app.Activity
import android.os.Bundle
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.data.message.WxPayMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        APP.instance.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        req.toString().logE()
    }

    override fun onResp(resp: BaseResp?) {
        when(resp!!.errCode){
            // Each branch also checks for a PayResp, so a response of another type that arrives
            // here does nothing.
            ERR_OK->{
                if ( resp is PayResp){
                    EventBus.getDefault().post(WxPayMessage(resp.extData))
                }
            }
            ERR_USER_CANCEL->{
                if ( resp is PayResp){
                    toast("支付取消")
                }
            }
            ERR_AUTH_DENIED->{
                if ( resp is PayResp){
                    toast("支付失败")
                }
            }
        }
        // Finishes for every errCode, so this screen never stays open after a result.
        finish()
    }
}
