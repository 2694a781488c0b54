/*
 * Stores the given QR code string, which may be null, in SPUtils preferences.
 */
package com.mb.xinhua.app.ui.fragment

import com.blankj.utilcode.util.SPUtils

private object SaveWeChatQrCode : (String?) -> Unit {
    override fun invoke(code: String?) {
        SPUtils.getInstance().put("weChatCustomerServiceQRCode", code)
    }
}
