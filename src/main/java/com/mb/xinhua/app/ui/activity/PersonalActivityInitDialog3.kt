/*
 * Builds and sends a WeChat SDK auth request with user-info scope and the fixed login state
 * string.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.APP
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal object PersonalActivityInitDialog3 : () -> Unit {
    override fun invoke() {
        val req = SendAuth.Req()
        req.scope ="snsapi_userinfo"
        req.state = "login_state"
        APP.instance.api.sendReq(req)
    }
}
