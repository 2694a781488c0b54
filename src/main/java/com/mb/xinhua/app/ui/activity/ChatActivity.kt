/*
 * Shows a chat page bundled in the app's assets inside a WebView with JavaScript turned on. Links
 * open inside the same view. A soft-keyboard listener sets the WebView's bottom margin to the
 * keyboard height, so page content is pushed up above the keyboard rather than covered by it.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.blankj.utilcode.util.KeyboardUtils
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityChatBinding
import com.mb.xinhua.app.ext.initBack
import com.wc.bot.lib_base.base.BaseViewModel

class ChatActivity : BaseActivity<BaseViewModel, ActivityChatBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("在线咨询") {
            finish()
        }

        mBind.webView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps navigation inside this WebView instead of handing
        // URLs to another app.
        mBind.webView.webViewClient = WebViewClient()
        mBind.webView.loadUrl("file:///android_asset/chat.html")

        // 监听键盘显示
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            (mBind.webView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, height)
            // Changing the margin values alone does not reposition the view; the layout pass
            // applies them.
            mBind.webView.requestLayout()
        }
    }

}
