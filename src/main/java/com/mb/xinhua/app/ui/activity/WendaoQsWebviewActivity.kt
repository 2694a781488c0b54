/*
 * Hosts a web page for a question query inside a bridge WebView and serves the page's native
 * requests through a JSBridge message channel. initView builds the launch URL from the intent
 * extras and an AES-encrypted, Base64, URI-encoded token, configures the clients and settings, and
 * registers one handler that dispatches on funName. The page can ask for copy, Alipay payment,
 * detail navigation, WeChat sharing, routing, user info, task toasts and closing the screen.
 * Native results go back through the page's AppCallJsFunc handler as a {"func": ...} JSON body.
 * Payment runs on a worker thread and reports through a main-looper Handler, and file picking
 * links the stored chooser callback to onActivityResult.
 */
package com.mb.xinhua.app.ui.activity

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
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseRouteActivity
import com.mb.xinhua.app.base.BaseRouteViewModel
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.PayResult
import com.mb.xinhua.app.data.response.TaskPopupBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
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
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class WendaoQsWebviewActivity() : BaseRouteActivity<BaseRouteViewModel, ActivityDocWebViewBinding>() {

    /**
     * Gson fills these from the page's JSON and can leave absent fields null despite the non-null
     * Kotlin types, which is why title is defaulted where it is used.
     */
    data class MyResponse(
        val funName: String,
        val content: String,
        val title: String,
        val isRelated: Boolean,
        val uid: String,
        val taskPopup: String
    ) {
    }

    /**
     * Wrapper that makes the user-info reply a JSON object whose content field holds the user JSON
     * as an escaped string.
     */
    data class MyContent(var content: String)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val myView = View(this)
        myView.setBackgroundColor(Color.WHITE) // 设置颜色
        val height = BarUtils.getStatusBarHeight() // 状态栏高度
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        /**
         * The toolbar is hidden below, so a white view as tall as the status bar is inserted at
         * index 0 to keep the page under the status bar.
         */
        mBind.linearMain.addView(myView, 0, layoutParams)
        /**
         * A missing extra yields the literal text "null", because toString is called on a nullable
         * String.
         */
        webViewUrl = intent.getStringExtra("url").toString()
        qs = intent.getStringExtra("qs").toString()
        action = intent.getStringExtra("action").toString()
        this.mToolbar.visibility = View.GONE
        this.mToolbar.initBack("") { finish() }
        webViewUrl += "?qs=" + qs + "&action=" + action
        if (!TokenCache.getToken().isNullOrEmpty()) {
            // Base64.DEFAULT ends its output with a newline, so trim removes it before encoding;
            // if encrypt fails it returns an empty string and the parameter is sent empty.
            webViewUrl += "&acessAuth=" + TokenCache.getToken()?.let { Uri.encode(encrypt(it).trim()) }
        }
        // 日志中不输出访问凭证
        webViewUrl.substringBefore("&acessAuth=").logE("mTag")
        mBind.bridgeWebView.setDefaultHandler(object : DefaultHandler() {})
        mBind.bridgeWebView.webViewClient = object : BridgeWebViewClient(mBind.bridgeWebView) {
            private var startTime: Long = 0
            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                startTime = System.currentTimeMillis()
                "加载开始".logE()
                super.onPageStarted(webView, url, bitmap)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                val loadTime = System.currentTimeMillis() - startTime
                ("加载结束" + "Page load time: " + loadTime + " ms" + "，url=" + url?.substringBefore("&acessAuth=") + ",view=" + webView).logE()
                super.onPageFinished(webView, url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val url = request?.url.toString()
                // Passes the request's URL string to the superclass's string overload.
                return super.shouldInterceptRequest(view, url)
            }

            // Returning null lets the WebView load every resource itself.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return null
            }
        }
        // 修改 WebChromeClient 来处理文件选择
        mBind.bridgeWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // showWebLoad keeps the dialog to one per load: progress 10 shows it and clears
                // the flag, 60 does nothing, and 100 dismisses it and sets the flag again for the
                // next load.
                if (newProgress < 100 && showWebLoad) {
                    this@WendaoQsWebviewActivity.showLoadingExt(
                        "加载中...",
                        clickCancel = false
                    )
                    showWebLoad = false
                }
                if (newProgress == 100) {
                    "Progress完成".logE()
                    this@WendaoQsWebviewActivity.dismissLoadingExt()
                    showWebLoad = true
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                "onShowFileChooser".logE("mTag")
                filePathCallback?.run {
                    // The callback is kept until onActivityResult answers it; if fileChooserParams
                    // is null no picker opens and it stays unanswered.
                    mFilePathCallback = this
                }

                fileChooserParams?.run {
                    pickfile(this)
                }

                // Returning true tells the WebView that this activity will deliver the chooser
                // result.
                return true
            }
        }
        val mWebSettings = mBind.bridgeWebView.settings
        val userAgent = mWebSettings.userAgentString // 获取当前的用户代理字符串
        /**
         * The page sees the default user agent with " Xinhua-android" appended.
         */
        val newUserAgent = "$userAgent Xinhua-android" // 在用户代理字符串后面追加内容
        newUserAgent.logE()
        mWebSettings.userAgentString = newUserAgent // 设置新的用户代理
        mBind.bridgeWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        mWebSettings.allowContentAccess = true
        // 开启 DOM storage API 功能
        mWebSettings.domStorageEnabled = true
        // 开启database storage API功能
        mWebSettings.databaseEnabled = true
        // 设置缓存模式
        mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSettings.useWideViewPort = true //设置此属性，可任意比例缩放
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true

        // 注册处理程序
        mBind.bridgeWebView.registerHandler("JSBridge", object : BridgeHandler {
            override fun handler(
                data: String?,
                function: CallBackFunction?,
            ) {
                data.logE("mTag")
                // Each bridge message is parsed once, and a funName not listed below is ignored
                // without any reply.
                val myResponse = Gson().fromJson(data, MyResponse::class.java)
                when (myResponse.funName) {
                    "JsCallOfCopy" -> {
                        ClipboardUtils.copyText(myResponse.content)
                        toast("复制成功")
                    }

                    "JsCallOfBuy" -> {
                        aliPay(myResponse.content)
                    }

                    "JsCallOfDetail" -> {
                        InformationDetailActivity.startAction(
                            context = this@WendaoQsWebviewActivity,
                            type = DocType.WenDao.getType(),
                            wendaoBean = WDArticleDetailBean(
                                isRelated = myResponse.isRelated,
                                title = myResponse.title ?: "",
                                uid = myResponse.uid
                            )
                        )
                    }

                    "JsCallOfShare" -> {
                        shareToWechat(myResponse.content, myResponse.title)
                    }

                    "JsCallOfFinish" -> {
                        finish()
                    }

                    "JsCallOfRoute" -> {
                        // The beforeSplash lambda opens the bottom share dialog instead of the
                        // routed jump in the case RouteUtil reports.
                        RouteUtil.routeJump(myResponse.content, this@WendaoQsWebviewActivity,beforeSplash = {
                            showBottomShareDialog()
                        })
                    }
                    "JsCallOfGetUserInfo" -> {
                        // The user info and token are returned only when the page currently shown
                        // has the same host as the launch URL; otherwise the handler returns
                        // without calling back.
                        if (Uri.parse(mBind.bridgeWebView.url ?: "").host != Uri.parse(webViewUrl).host) return
                        val userInfoBean = UserInfoCache.getUser()
                        userInfoBean?.run {
                            token = TokenCache.getToken()!!
                        }
                        val myGson = Gson().toJson(userInfoBean)
                        val myContent = MyContent(myGson)
                        // The reply looks like {"content":"{...user json with token...}"}; with no
                        // cached user the inner string is "null".
                        function?.onCallBack(Gson().toJson(myContent))
                    }

                    "completeTask" -> {
                        // taskPopup arrives as a JSON string inside the message and is parsed a
                        // second time into the popup bean.
                        val data = Gson().fromJson(myResponse.taskPopup, TaskPopupBean::class.java)
                        ToastManager.showTaskToast(data)
                    }
                }
            }
        })
        // 加载网页
        mBind.bridgeWebView.loadUrl(webViewUrl)

        initBackPressed()
    }

    private fun initBackPressed() {
        // The callback is always enabled, so system back never closes the screen directly; it only
        // tells the page "pageBack", and the page decides, for example by sending JsCallOfFinish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    jsBack()
                }
            })
    }

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    var webViewUrl = ""
    var qs = ""
    var action = ""

    var showWebLoad = true

    companion object {
        /**
         * The extra keys must match the ones read in initView.
         */
        fun startAction(context: Context, url: String, qs: String, action: String) {
            val intent = Intent(context, WendaoQsWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("qs", qs)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }

    private fun shareToWechat(url: String, title: String) {
        url.logE()
        // 初始化一个 WXWebpageObject 对象，填写 URL
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description =
            "墨语助手，AI写作专家，是示例传媒与示例科技联袂推出的AI写作神器。"
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.img_bug_give_share)
        // The thumbnail is decoded from an app resource; the !! throws if decoding returns null.
        msg.thumbData = bmpToByteArray(thumb!!, true)

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // WXSceneSession sends the link to a WeChat chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession

        // 调用api接口，发送数据到微信
        if(!APP.instance.api.isWXAppInstalled){
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Gives each request a distinct transaction id, e.g. "webpage" followed by the current
        // milliseconds; a null type gives the milliseconds alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private val SDK_PAY_FLAG = 1

    fun aliPay(orderInfo: String) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands its
        // result map to mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = result
            }
            // The result goes through the main looper so that toasts and WebView calls run on the
            // UI thread.
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Maps Alipay result codes to toasts and page notifications: 9000 calls jsPaySuccess, while
     * 6001, 5000, 6002 and any other code all call jsPayFail with a different toast.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayTask.payV2 returns a Map of strings, which PayResult reads for resultStatus.
                val result = msg.obj as Map<String?, String?>

                val payResult = PayResult(result)
                val resultStatus = payResult.resultStatus

                // 处理支付成功的逻辑
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功")
                    jsPaySuccess()
                }
                // 处理取消支付的逻辑
                else if (TextUtils.equals(resultStatus, "6001")) {
                    jsPayFail()
                    toast("取消支付")
                }
                // 处理重复请求的逻辑
                else if (TextUtils.equals(resultStatus, "5000")) {
                    jsPayFail()
                    toast("重复请求")
                }
                // 处理网络连接错误的逻辑
                else if (TextUtils.equals(resultStatus, "6002")) {
                    jsPayFail()
                    toast("网络连接出错")
                }
                // 处理其他支付结果
                else {
                    jsPayFail()
                    // 支付失败，取消，或者其他错误情况
                    toast("支付失败,请联系客服")
                }
            }
        }
    }

    fun jsPaySuccess() {
        // Sends {"func":"purchasedSucceed"} to the page's AppCallJsFunc handler and ignores the
        // reply; jsPayFail and jsBack use the same path with their own func values.
        mBind.bridgeWebView.callHandler(
            "AppCallJsFunc",
            Gson().toJson(DataBean("purchasedSucceed"))
        ) { }
    }

    fun jsPayFail() {
        mBind.bridgeWebView.callHandler(
            "AppCallJsFunc",
            Gson().toJson(DataBean("purchasedFail"))
        ) { }
    }

    fun jsBack() {
        mBind.bridgeWebView.callHandler(
            "AppCallJsFunc",
            Gson().toJson(DataBean("pageBack"))
        ) { }
    }

    fun encrypt(data: String): String {
        try {
            // AES in ECB mode with PKCS7 padding, keyed by the UTF-8 bytes of a fixed string.
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            val keyBytes = "YOUR_AES_KEY_16B".toByteArray(Charset.forName("UTF-8"))
            // AES needs a key of 16, 24 or 32 bytes; any other length makes init throw, and the
            // catch then returns an empty string.
            val secretKey = SecretKeySpec(keyBytes, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val dataBytes = data.toByteArray(Charset.forName("UTF-8"))
            val encryptedBytes = cipher.doFinal(dataBytes)

            // Base64.DEFAULT inserts line breaks, which is why the caller trims the result before
            // URL encoding.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure produces an empty string instead of an exception, so the page is still
            // loaded.
            return ""
        }
    }

    private fun pickfile(fileChooserParams: WebChromeClient.FileChooserParams) {
        // The accept types and mode in the params are only logged; the picker always accepts any
        // file type.
        fileChooserParams.logE("mtag")
        openFileChooser()
    }

    /**
     * Request code shared by openFileChooser and onActivityResult to match the picker's result.
     */
    val RESULT_CODE: Int = 1

    private fun openFileChooser() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.type = "*/*"
        startActivityForResult(Intent.createChooser(pickIntent, "File Chooser"), RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE) {
            // parseResult turns a cancelled or empty result into null, which still answers the
            // page's pending chooser.
            mFilePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            // Clearing the callback means each WebView chooser request is answered only once.
            mFilePathCallback = null
        }
    }

    /**
     * Serialised by Gson as {"func":"..."} for every native-to-page notification.
     */
    data class DataBean(
        val func: String,
    )
}
