/*
 * Opens any URL in an in-app WebView under a toolbar titled by the caller. The title and URL
 * travel as intent extras from startAction and are read back in initView. A custom client keeps
 * every navigation inside the WebView and shows the progress bar and loading text while a page
 * loads, hiding both once it finishes.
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
import com.mb.xinhua.app.databinding.ActivityOpinionBinding
import com.mb.xinhua.app.ext.initBack
import com.wc.bot.lib_base.base.BaseViewModel

class OpinionActivity : BaseActivity<BaseViewModel, ActivityOpinionBinding>() {
    var title = ""
    var url = ""

    companion object {
        fun startAction(context: Context, title: String, url: String) {
            val intent = Intent(context, OpinionActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // `getStringExtra` returns null for a missing extra, and `toString()` on that null yields
        // the text "null". A missing title or URL therefore becomes "null" rather than failing
        // here.
        title = intent.getStringExtra("title").toString()
        url = intent.getStringExtra("url").toString()
        mToolbar.initBack(title) { finish() }

        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = object : WebViewClient() {
            // Loads every requested URL in this same view and returns true, so the system never
            // passes it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                mBind.progressBar.visibility = View.VISIBLE
                mBind.loadingText.visibility = View.VISIBLE
            }

            // Hides the indicators when each page finishes, pairing with onPageStarted for every
            // load, redirects included.
            override fun onPageFinished(view: WebView, url: String) {
                mBind.progressBar.visibility = View.GONE
                mBind.loadingText.visibility = View.GONE
            }
        }
        mBind.webView.loadUrl(url)


    }
}
