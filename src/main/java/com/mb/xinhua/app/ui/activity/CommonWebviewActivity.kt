/*
 * Hosts a JS-bridge WebView that loads a URL from the launching intent, with device and token
 * query parameters added, and hands page navigations, downloads, file picks and bridge messages
 * off to the platform. Navigations to non-web schemes and to Alipay download pages go through
 * handleExternalUrl to other apps or the external browser, and APK-like downloads go to the
 * external browser. Bridge messages are JSON objects whose funName field selects one of these
 * actions: copy, WeChat share, route, user-info reply, finish, Alipay payment or task toast.
 * Payment runs PayTask on a worker thread and posts its result to a main-looper Handler, which
 * reports success or failure to the page through the "AppCallJsFunc" handler. Back presses are
 * also forwarded to the page, and a file-chooser callback is held in mFilePathCallback until
 * onActivityResult answers it.
 */
package com.mb.xinhua.app.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ClipboardUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseRouteActivity
import com.mb.xinhua.app.base.BaseRouteViewModel
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.PayResult
import com.mb.xinhua.app.data.response.TaskPopupBean
import com.mb.xinhua.app.databinding.ActivityDocWebViewBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.ToastManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.toast

class CommonWebviewActivity :
    BaseRouteActivity<BaseRouteViewModel, ActivityDocWebViewBinding>() {
    /**
     * Its host is the reference that JsCallOfGetUserInfo compares against, so it must keep the URL
     * first loaded, parameters included.
     */
    var webViewUrl: String = ""
    /**
     * Limits the loading dialog to one showing per load: it is cleared when the dialog opens and
     * set again at progress 100.
     */
    var showWebLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        View(this).setBackgroundColor(Color.WHITE)
        // A missing "url" extra becomes the text "null" through toString(), not a Kotlin null.
        webViewUrl = intent.getStringExtra("url").toString()
        // Defaults to true, so the toolbar is hidden only when a caller passes false explicitly.
        isShowToolBar = intent.getBooleanExtra("toolbar",true)
        if(!isShowToolBar){
            mToolbar.visibility = View.GONE
        }
        mToolbar.initBack(""){ finish() }
        // Runs before loadUrl at the end of initView, so the first request already carries device
        // and token.
        webViewUrl = appendWebCommonParams(webViewUrl)
        mBind.bridgeWebView.setDefaultHandler(object : DefaultHandler() {})
        mBind.bridgeWebView.setWebViewClient(object : BridgeWebViewClient(mBind.bridgeWebView) {
            // Overwritten on every page start, so with overlapping loads the logged time counts
            // from the latest start.
            private var startTime: Long = 0
            // Both overloads share one rule: when handleExternalUrl consumes the URL, true stops
            // the WebView from loading it; otherwise BridgeWebViewClient decides.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                handleExternalUrl(url) || super.shouldOverrideUrlLoading(view, url)

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean =
                handleExternalUrl(request?.url?.toString()) ||
                    super.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                startTime = System.currentTimeMillis()
                "加载开始".logE()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                ("加载结束Page load time: " + (System.currentTimeMillis() - startTime) + " ms，url=$url,view=$view").logE()
                super.onPageFinished(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Delegates to the string overload below, which returns null, so every request is
                // loaded by the WebView itself; a null request passes the text "null".
                return super.shouldInterceptRequest(view, request?.url.toString())
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return null
            }
        })

        mBind.bridgeWebView.webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Trace: progress 10 shows the dialog and clears the flag, 60 changes nothing,
                    // and 100 dismisses it and re-arms the flag for the next load.
                    if(newProgress < 100 && showWebLoad) {
                        showLoadingExt("加载中...", cancelable = false)
                        showWebLoad = false
                    }
                    if (newProgress == 100){
                        "Progress完成".logE()
                        dismissLoadingExt()
                        showWebLoad = true
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    "onShowFileChooser".logE("mTag")
                    // The callback is kept for onActivityResult. Returning true tells the WebView
                    // the app will answer it, even when a null fileChooserParams means no chooser
                    // opens.
                    if (filePathCallback!=null){mFilePathCallback = filePathCallback }
                    if (fileChooserParams!=null){pickfile(fileChooserParams)}
                    return true
                }

            }



        // Only downloads that shouldOpenDownloadInExternalBrowser accepts are acted on; all others
        // are dropped without any message.
        mBind.bridgeWebView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            val downloadUrl = url?.trim().orEmpty()
            if (downloadUrl.isBlank()) {
                toast("下载链接无效")
                return@setDownloadListener
            }
            if (shouldOpenDownloadInExternalBrowser(downloadUrl, contentDisposition, mimeType)) {
                runCatching { openExternalBrowser(downloadUrl) }
                    .onFailure { toast("无法打开下载链接") }
            }
        }

        mBind.bridgeWebView.settings.run {
            // The marker is appended to the existing user agent, so the page sees both the stock
            // value and the app suffix.
            val uaInfo = userAgentString+" Xinhua-android"
            uaInfo.logE()
            userAgentString = uaInfo
            mBind.bridgeWebView.removeJavascriptInterface("searchBoxJavaBridge_")
            allowContentAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // Gson maps the message onto MyResponse. A funName with no branch below does nothing, and
        // string templates turn a missing content into the text "null".
        mBind.bridgeWebView.registerHandler("JSBridge"){data,function ->

            data.logE("mTag")
            val myResponse = Gson().fromJson(data,MyResponse::class.java)
            when(myResponse.funName){

                "JsCallOfCopy" -> {
                    ClipboardUtils.copyText(myResponse.content)
                    toast("复制成功")
                }
                "JsCallOfShare" -> {
                    shareToWechat("${myResponse.content}", myResponse.title)
                }
                "JsCallOfRoute" -> {
                    RouteUtil.routeJump(
                        action = "${myResponse.content}",
                        context=this,
                        callBack = { showBottomShareDialog() })
                }

                "JsCallOfGetUserInfo" ->{
                    // Replies only while the current page's host equals the host of the first
                    // loaded URL; after navigating to another host the page gets no callback at
                    // all.
                    if (mBind.bridgeWebView.url?.toUri()?.host != webViewUrl.toUri().host) return@registerHandler
                    val userInfo = UserInfoCache.user
                    if(userInfo != null ){
                        // The cached token is copied into the user before serializing, which
                        // requires TokenCache.token to be non-null whenever a user is cached.
                        userInfo.token = TokenCache.token!!
                    }
                    // The reply is encoded twice: the user, or "null" when none is cached, becomes
                    // JSON text stored in MyContent.content, and that wrapper is serialized again.
                    function?.onCallBack(
                        Gson().toJson(
                            MyContent(Gson().toJson(userInfo))
                        )
                    )
                }
                "JsCallOfFinish" -> {
                    finish()
                }
                "JsCallOfBuy" -> {
                    val orderInfo = myResponse.content
                    aliPay(orderInfo)
                }
                "completeTask" -> {
                    // taskPopup carries JSON text of its own, which is parsed a second time into
                    // TaskPopupBean.
                    val taskPopupInfo = Gson().fromJson(myResponse.taskPopup, TaskPopupBean::class.java)
                    ToastManager.showTaskToast(taskPopupInfo)
                }

            }
        }

        // Loads only after the clients, settings and bridge handler are installed, so events from
        // the first page are handled.
        mBind.bridgeWebView.loadUrl(webViewUrl)

        initBackPressed()

    }

    /**
     * Adds device=android unless a non-empty device is present, and adds the cached token unless
     * freeToken or token is present; an empty cached token adds nothing. Example with token t:
     * "p#/a?x=1" becomes "p#/a?x=1&device=android&token=t".
     */
    private fun appendWebCommonParams(url: String): String {
        var result = url
        if (!hasQueryParameter(result, "device")) {
            result = appendQueryParameterPreservingHash(result, "device", "android")
        }
        if (!hasQueryParameter(result, "freeToken") && !hasQueryParameter(result, "token")) {
            result = appendQueryParameterPreservingHash(result, "token", TokenCache.token)
        }
        return result
    }

    /**
     * Looks in the real query first, then in the query text after '?' inside the fragment. A key
     * with an empty value counts as absent, so "token=" still gets a token appended.
     */
    private fun hasQueryParameter(url: String, key: String): Boolean {
        val uri = url.toUri()
        if (!uri.getQueryParameter(key).isNullOrEmpty()) return true
        val fragment = uri.fragment ?: return false
        val fragmentQuery = fragment.substringAfter('?', "")
        if (fragmentQuery.isEmpty()) return false
        return fragmentQuery.split("&").any {
            it.substringBefore("=", "") == key && it.substringAfter("=", "").isNotEmpty()
        }
    }

    /**
     * Without '#' the Uri builder encodes and appends the pair. With '#', the pair goes after the
     * fragment's own '?' or '&', the same place hasQueryParameter searches. Only the value is
     * encoded, and the split uses the first '#'.
     */
    private fun appendQueryParameterPreservingHash(url: String, key: String, value: String?): String {
        if (value.isNullOrEmpty()) return url

        val hashIndex = url.indexOf('#')
        if (hashIndex < 0) {
            return url.toUri().buildUpon().appendQueryParameter(key, value).build().toString()
        }

        val base = url.substring(0, hashIndex)
        val hash = url.substring(hashIndex + 1)
        val separator = if (hash.contains("?")) "&" else "?"
        return "$base#$hash$separator$key=${Uri.encode(value)}"
    }

    private fun handleExternalUrl(url: String?): Boolean {
        val rawUrl = url?.trim().orEmpty()
        val isWechat = rawUrl.startsWith("weixin://", ignoreCase = true) ||
            rawUrl.startsWith("weixinwap://", ignoreCase = true)
        val isAlipay = rawUrl.startsWith("alipays://", ignoreCase = true) ||
            rawUrl.startsWith("alipay://", ignoreCase = true)
        val isAndroidIntent = rawUrl.startsWith("intent://", ignoreCase = true)
        val scheme = rawUrl.toUri().scheme.orEmpty().lowercase()
        val isHttpScheme = scheme == "http" || scheme == "https"

        if (isHttpScheme && isAlipayDownloadUrl(rawUrl)) {
            runCatching { openExternalBrowser(rawUrl) }
                .onFailure { toast("无法打开支付宝下载链接") }
            return true
        }

        val isOtherExternalScheme = scheme.isNotBlank() &&
            !isHttpScheme &&
            scheme != "about" &&
            scheme != "javascript"
        if (!isWechat && !isAlipay && !isAndroidIntent && !isOtherExternalScheme) return false
        // Still returns true, so the WebView never tries to load the weixin scheme itself.
        if (isWechat && !APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return true
        }

        runCatching {
            if (isAndroidIntent) {
                openIntentUrl(rawUrl)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, rawUrl.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }.onFailure {
            when {
                isWechat -> toast("无法调起微信支付")
                isAlipay -> toast("支付宝调起失败，请确保已安装支付APP")
                else -> toast("无法打开该链接")
            }
        }
        // True even after a failed launch, because the failure was already reported by toast.
        return true
    }

    /**
     * Clearing the component and selector and adding BROWSABLE limits the match to activities that
     * accept browsable intents. When none matches, it tries the browser_fallback_url extra, then a
     * market link for the intent's package, and otherwise rethrows to the caller's runCatching.
     */
    private fun openIntentUrl(url: String) {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (!fallbackUrl.isNullOrBlank()) {
                openExternalBrowser(fallbackUrl)
                return
            }
            val marketUrl = intent.`package`?.takeIf { it.isNotBlank() }?.let { "market://details?id=$it" }
            if (marketUrl != null) {
                openExternalBrowser(marketUrl)
            } else {
                throw ActivityNotFoundException(url)
            }
        }
    }

    private fun openExternalBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The host must end in "alipay.com". d., ds. and download. hosts always match, and
     * render.alipay.com matches with "/download" in its path. Any other host matches when a marker
     * appears in the path, the query or the whole lower-cased URL.
     */
    private fun isAlipayDownloadUrl(url: String): Boolean {
        val uri = url.toUri()
        val host = uri.host.orEmpty().lowercase()
        val path = uri.path.orEmpty().lowercase()
        val query = uri.encodedQuery.orEmpty().lowercase()
        val lowerUrl = url.lowercase()

        if (!host.endsWith("alipay.com")) return false
        if (host == "d.alipay.com" || host == "ds.alipay.com") return true
        if (host.startsWith("download.")) return true
        if (host == "render.alipay.com" && path.contains("/download")) return true

        val downloadMarkers = listOf("download", "install", "apk", "appdownload")
        return downloadMarkers.any { marker ->
            path.contains(marker) || query.contains(marker) || lowerUrl.contains(marker)
        }
    }

    /**
     * Any one signal suffices: an Alipay download URL, the APK MIME type, or ".apk" in the URL or
     * in Content-Disposition.
     */
    private fun shouldOpenDownloadInExternalBrowser(
        url: String,
        contentDisposition: String?,
        mimeType: String?
    ): Boolean {
        val lowerUrl = url.lowercase()
        val disposition = contentDisposition.orEmpty().lowercase()
        val type = mimeType.orEmpty().lowercase()
        return isAlipayDownloadUrl(url) ||
            type == "application/vnd.android.package-archive" ||
            lowerUrl.contains(".apk") ||
            disposition.contains(".apk")
    }

    /**
     * The callback stays enabled and only notifies the page, so back never finishes the activity
     * here. Closing comes from JsCallOfFinish or the toolbar's back action.
     */
    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                jsBack()
            }
        })
    }

    /**
     * Set by onShowFileChooser and cleared once onActivityResult delivers a result; a second
     * request before that replaces the pending callback.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The message is fully built before the install check, and it is sent to a chat
     * (WXSceneSession) with a thumbnail decoded from a mipmap resource.
     */
    private fun shareToWechat(url : String,title:String){
        url.logE()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = "智写助手，AI写作专家，是示例社与示例科技联袂推出的写作神器。"
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.img_bug_give_share)
        msg.thumbData = bmpToByteArray(thumbBmp!!, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        if(!APP.instance.api.isWXAppInstalled){
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Produces the type followed by the current milliseconds, for example "webpage" plus the
        // millis, or just the millis for a null type.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 支付宝 SDK
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Bound to the main looper, so the toasts and bridge calls below run on the UI thread even
     * though the payment thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The message object is the Map that payV2 returned in aliPay.
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultStatus = payResult.getResultStatus()
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    toast("支付成功")
                    jsPaySuccess()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Every status other than 9000 calls jsPayFail; only the toast text differs
                    // between the branches.
                    jsPayFail()
                    toast("取消支付")
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    jsPayFail()
                    toast("重复请求")
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    jsPayFail()
                    toast("网络连接出错")
                } else {
                    // 其他值就可以判断为支付失败
                    jsPayFail()
                    toast("支付失败,请联系客服")
                }
            }
        }
    }
    /**
     * payV2 blocks until payment ends, so it runs on a new thread, and its result reaches mHandler
     * as a Message with what set to SDK_PAY_FLAG.
     */
    fun aliPay(orderInfo:String){
        val runnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo,true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    fun jsPaySuccess(){
        // Sends {"func":"purchasedSucceed"} to the page's AppCallJsFunc handler, and the page's
        // reply is ignored; jsPayFail and jsBack differ only in the func value.
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(DataBean("purchasedSucceed")))
        {

        }
    }
    fun jsPayFail(){
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(DataBean("purchasedFail")))
        {

        }
    }
    fun jsBack() {
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(DataBean("pageBack")))
        {

        }
    }

    /**
     * 文件选择
     */
    private fun pickfile (fileChooserParams : WebChromeClient.FileChooserParams){
        // The page's accepted types in fileChooserParams are only logged; the chooser below always
        // asks for any openable file.
        fileChooserParams.logE("mtag")
        openFileChooser()
    }
    private fun openFileChooser(){
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            RESULT_CODE
        )
    }

    /**
     * parseResult yields null on cancel or missing data, which tells the WebView nothing was
     * chosen. Clearing the field keeps a later result from reaching a callback that has already
     * been answered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将选择结果回传给网页的文件选择回调
        if (requestCode == RESULT_CODE) {
            mFilePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            mFilePathCallback = null
        }
    }


    /**
     * Request code for the file chooser; it has the same value as SDK_PAY_FLAG, but that one
     * travels in Handler messages, not activity results.
     */
    val RESULT_CODE = 1
    var isShowToolBar = true

    /**
     * startAction sets the toolbar extra. createIntent does not, so initView's default shows the
     * toolbar.
     */
    companion object{
        fun startAction(context: Context, url:String, toolbar:Boolean = true){
            val intent = Intent(context, CommonWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("toolbar", toolbar)
            context.startActivity(intent)
        }
        fun createIntent(context: Context, url: String, login: Boolean = false, pageName: String = "") =
            Intent(context, CommonWebviewActivity::class.java).putExtra("url", url).putExtra("login", login).putExtra("pageName", pageName)
    }
    /**
     * Serialized as {"func":...}, the payload of every AppCallJsFunc call.
     */
    data class DataBean(
        val func: String
    )

    /**
     * The fields used depend on funName: content for copy, share, route and buy, title for share,
     * and taskPopup for completeTask.
     */
    data class MyResponse(
        val funName: String,
        val content: String,
        val title: String,
        val taskPopup: String
    )

    /**
     * Wraps the already-serialized user JSON so the page receives it in a content field.
     */
    data class MyContent(
        var content : String
    )
}
