/*
 * Makes a piece of text clickable so that it opens the customer service link stored under
 * WeChatCustomerService in SPUtils, and draws it in a fixed color with no underline.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SPUtils

class WeChatServiceSpan(private val activity: MemberActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = SPUtils.getInstance().getString("WeChatCustomerService")
        // With no stored link, the click does nothing.
        if (url.isNullOrEmpty()) return
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val uri: Uri = Uri.parse(url)
        intent.data = uri
        // The VIEW intent lets the system choose an app for the link, and startActivity throws if
        // no app can handle it.
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#666D7F")
        // Replaces the default link look with a fixed text color and no underline.
        ds.isUnderlineText = false
    }
}
