/*
 * Sends a WeChat SDK login request with user-info scope and a fixed state string through the
 * shared app API.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.APP
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal object PersonalActivityInitDialog2 : () -> Unit {
    override fun invoke() {
        val req = SendAuth.Req()
        req.scope ="snsapi_userinfo"
        req.state = "login_state"
        APP.instance.api.sendReq(req)
    }
}
