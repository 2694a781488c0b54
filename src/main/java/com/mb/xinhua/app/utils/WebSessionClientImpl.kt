/*
 * Adapts VasSonic session loading onto a single WebView that the caller binds beforehand. Each
 * override forwards to the bound WebView, skipping the call when required input is null. Until
 * bindWebView is called, every load request is silently dropped.
 */
package com.mb.xinhua.app.utils

import android.os.Bundle
import android.webkit.WebView
import com.tencent.sonic.sdk.SonicSessionClient

/**
 * 支持加载动态接口数据的WebSesssionClient
 */
class WebSessionClientImpl : SonicSessionClient() {
    /**
     * Null until bindWebView; the safe calls below turn loads into no-ops while it is unbound.
     */
    private var webView: WebView? = null
    fun bindWebView(webView: WebView) {
        this.webView = webView
    }

    /**
     * 用绑定的webView加载url
     */
    override fun loadUrl(url: String?, extraData: Bundle?) {
        // A null url is ignored, and extraData is not used.
        if (url != null) {
            webView?.loadUrl(url)
        }
    }

    /**
     * 用绑定的webView加载数据
     */
    override fun loadDataWithBaseUrl(
        baseUrl: String?,
        data: String?, mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        if (data != null) {
            webView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    /**
     * 没有头部时直接加载数据，否则带上头部加载baseUrl
     */
    override fun loadDataWithBaseUrlAndHeader(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
        headers: HashMap<String, String>?
    ) {
        // With no headers, the inline data is rendered against baseUrl. With headers, the data is
        // discarded and baseUrl is fetched with those headers instead.
        if (headers == null || headers.isEmpty()) {
            if (data != null) {
                webView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            }
            return
        }
        // A null baseUrl with non-empty headers loads nothing.
        if (baseUrl != null) {
            webView?.loadUrl(baseUrl, headers)
        }
    }
}
