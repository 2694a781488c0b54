/*
 * Shows a titled web page in the app: startAction puts a title and URL into the intent, and
 * initView reads them back, sets up the toolbar back button and loads the URL in a
 * JavaScript-enabled WebView. The WebView's client keeps link navigation in place and shows or
 * hides a loading indicator.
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

class PrivacyActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {
    var title: String = ""
    var url: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are written by startAction below, so the keys here must match the ones it
        // uses.
        title = intent.getStringExtra("title").toString()
        url = intent.getStringExtra("url").toString()

        mToolbar.initBack(title) { finish() }

        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Loading the URL here and returning true keeps every tapped link inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The indicator is shown at each page start, including pages reached by links, and
                // is hidden again in onPageFinished.
                mBind.progressBar.visibility = View.VISIBLE
                mBind.loadingText.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                mBind.progressBar.visibility = View.GONE
                mBind.loadingText.visibility = View.GONE
            }

        }

        mBind.webView.loadUrl(url)
    }

    companion object {
        fun startAction(
            context: Context,
            title: String,
            url: String
        ) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
