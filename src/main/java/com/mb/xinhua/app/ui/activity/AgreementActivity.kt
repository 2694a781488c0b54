/*
 * Shows the user agreement page in the layout's WebView with JavaScript turned on. The
 * WebViewClient keeps every link inside this WebView instead of handing it to another app. It
 * shows the progress bar and loading text when a page starts and hides them when it finishes, so
 * the indicator appears for every navigation, not only the first load.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityWebviewBinding
import com.mb.xinhua.app.ext.initBack
import com.wc.bot.lib_base.base.BaseViewModel

/**
 * 用户协议
 *
 */
class AgreementActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {
    companion object {
        fun startAction(context: Context) {
            val intent = Intent(context, AgreementActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("用户协议") {
            finish()
        }
        mBind.webView.settings.apply {
            javaScriptEnabled = true
        }


        mBind.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                mBind.progressBar.visibility = View.VISIBLE
                mBind.loadingText.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                mBind.progressBar.visibility = View.GONE
                mBind.loadingText.visibility = View.GONE
            }
        }

        // The client is attached before this call, so onPageStarted also fires for this first page
        // and the indicator shows during the initial load.
        mBind.webView.loadUrl("https://docs.example/gw/user_agreement/app_user_agreement.html")
    }
}
