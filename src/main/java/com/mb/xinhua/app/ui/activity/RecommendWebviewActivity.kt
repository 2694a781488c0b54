/*
 * Opens a recommendation page in a JS-bridge WebView and serves the native requests that page
 * sends. initView builds the URL from the url and action extras and, when a token is cached, adds
 * an encrypted acessAuth parameter. It then wires the clients, settings and the "JSBridge"
 * handler, which parses each message as MyResponse and dispatches on funName. Payments run PayTask
 * on a worker thread and post the result map to mHandler on the main looper, which answers the
 * page through "AppCallJsFunc". File picks park their callback in mFilePathCallback until
 * onActivityResult answers it, and back presses are forwarded to the page instead of finishing.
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

/**
 * Start it through startAction so that both extras read in initView are present.
 */
class RecommendWebviewActivity : BaseRouteActivity<BaseRouteViewModel, ActivityDocWebViewBinding>() {
    /**
     * Holds the raw url extra until initView rewrites it; JsCallOfGetUserInfo later compares its
     * host with the host of the page currently shown.
     */
    var webViewUrl = ""
    /**
     * Limits the loading dialog to one per load: it is cleared when the dialog appears below 100
     * percent and set again at 100, so repeated progress events don't stack dialogs.
     */
    var showWebLoad = true

    var action = ""

    /**
     * The Message.what tag that links the message posted by aliPay to its branch in mHandler.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Bound to the main looper so that the toasts and bridge callHandler calls run on the UI
     * thread, even though aliPay posts from a worker thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // In this class only aliPay sends SDK_PAY_FLAG, with the map returned by payV2
                    // as obj, which is why this cast holds.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus: String? = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                        // Every status other than success goes to jsPayFail, so the page always
                        // gets exactly one of the two answers.
                        jsPaySuccess()
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            jsPayFail()
                            // "6001"代表用户中途取消
                            toast("取消支付")
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            jsPayFail()
                            // "5000"代表重复请求
                            toast("重复请求")
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            jsPayFail()
                            // "6002"代表网络连接出错
                            toast("网络连接出错")
                        } else {
                            // 其它值判断为支付失败
                            jsPayFail()
                            toast("支付失败,请联系客服")
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A white spacer as tall as the status bar, inserted at index 0 of linearMain so that the
        // web content starts below the status bar.
        val view = View(this@RecommendWebviewActivity)
        view.setBackgroundColor(Color.WHITE)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            BarUtils.getStatusBarHeight()
        )
        mBind.linearMain.addView(view, 0, params)

        // getStringExtra returns String?, so a missing extra turns into the text "null" through
        // toString().
        webViewUrl = intent.getStringExtra("url").toString()
        action = intent.getStringExtra("action").toString()

        // The toolbar is hidden, but initBack still wires its back button to finish; system back
        // goes to the page through initBackPressed.
        mToolbar.visibility = View.GONE
        mToolbar.initBack("") {
            finish()
        }
        // Example: for url U and action buy this gives U?action=buy, and then &acessAuth=... is
        // appended when a token exists.
        webViewUrl = "$webViewUrl?action=$action"
        if (!TokenCache.token.isNullOrEmpty()) {
            // The Base64 output is trimmed of the trailing newline that Base64.DEFAULT adds, then
            // URI-encoded so that +, / and = survive as a query value; a failed encrypt yields an
            // empty parameter.
            webViewUrl += "&acessAuth=${TokenCache.token?.let { Uri.encode(encrypt(it).trim()) }}"
        }

        // 不在日志中输出登录凭证
        webViewUrl.substringBefore("&acessAuth=").logE("mTag")

        mBind.bridgeWebView.setDefaultHandler(object : DefaultHandler() {})

        // Subclasses the library client so that its bridge URL handling stays in place; the
        // overrides only add timing logs and request passthrough.
        mBind.bridgeWebView.webViewClient = object : BridgeWebViewClient(mBind.bridgeWebView) {

            // Reset in onPageStarted and subtracted in onPageFinished to log the load time in
            // milliseconds.
            private var startTime: Long = 0
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                startTime = System.currentTimeMillis()
                "加载开始".logE()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                ("加载结束" + "Page load time: ${System.currentTimeMillis() - startTime} ms，url=${url},view=${view}").logE()
                super.onPageFinished(view, url)
            }

            // Both overloads end in the String version below, which returns null, so WebView loads
            // every request itself.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val s = request?.url.toString()
                return super.shouldInterceptRequest(view, s)
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return null
            }
        }

        mBind.bridgeWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 网页链接打开后，进度条显示
                if (newProgress < 100 && showWebLoad) {
                    showLoadingExt("加载中...", isCancelable = false)
                    showWebLoad = false
                }

                // 网页控件加载完成后，进度条消失
                if (newProgress == 100) {
                    "Progress完成".logE()
                    dismissLoadingExt()
                    showWebLoad = true
                }
            }

            // Returning true means the app now owns the callback; onActivityResult answers it with
            // the picked Uris, or with null.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                "onShowFileChooser".logE("mTag")
                if (filePathCallback != null){
                    mFilePathCallback = filePathCallback
                }
                if (fileChooserParams != null){
                    pickfile(fileChooserParams)
                }
                return true
            }
        }

        val webSettings: WebSettings = mBind.bridgeWebView.settings
        // The appended marker lets page scripts tell this app's WebView apart from a plain
        // browser.
        val ua = webSettings.userAgentString + " Xinhua-android"//userAgent
        ua.logE()
        webSettings.userAgentString = ua
        // Removes the searchBoxJavaBridge_ JavaScript interface that some older WebView versions
        // add on their own.
        mBind.bridgeWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Because every MyResponse parameter has a default, Kotlin emits a no-arg constructor, so
        // Gson leaves absent fields at those defaults; a funName not listed below falls through
        // with no reply.
        mBind.bridgeWebView.registerHandler("JSBridge", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                data.logE("mTag")
                val msg = Gson().fromJson(data, MyResponse::class.java)

                when (msg.funName) {
                    "close" -> {
                        finish()
                    }

                    "JsCallOfGetUserInfo" -> {
                        // 仅向与初始页面同域的网页回传当前用户信息（含token）
                        if (Uri.parse(mBind.bridgeWebView.url ?: "").host != Uri.parse(webViewUrl).host) return
                        val userInfoBean = UserInfoCache.user
                        // The token is set on the bean returned by UserInfoCache.user before it is
                        // serialized; the !! throws when no token is cached.
                        userInfoBean?.token = TokenCache.token!!
                        val userInfoJson = Gson().toJson(userInfoBean)
                        // The user JSON is nested as a string, so the page receives
                        // {"content":"<user json>"} and must parse it twice.
                        val myContent = MyContent(userInfoJson)
                        function?.onCallBack(Gson().toJson(myContent))
                    }

                    "JsCallOfBuy" -> {
                        // content is the order string, passed unchanged to payV2; the outcome
                        // reaches the page later through mHandler, not through this callback.
                        aliPay(msg.content)
                    }

                    "JsCallOfCopy" -> {
                        ClipboardUtils.copyText(msg.content)
                        toast("复制成功")
                    }

                    "JsCallOfShare" -> {
                        shareToWechat(msg.content, msg.title)
                    }

                    "JsCallOfDetail" -> { //跳转问稻详情
                        val uid = msg.uid
                        InformationDetailActivity.startAction(
                            this@RecommendWebviewActivity,
                            DocType.WenDao.type, null, null, null,
                            WDArticleDetailBean(isRelated = msg.isRelated, uid = uid, title = msg.title)
                        )
                    }

                    "JsCallOfFinish" -> {
                        finish()
                    }

                    "JsCallOfRoute" -> {
                        // The lambda hands showBottomShareDialog to routeJump; when it runs is
                        // decided inside RouteUtil.
                        RouteUtil.routeJump(msg.content, this@RecommendWebviewActivity) {
                            showBottomShareDialog()
                        }
                    }

                    "completeTask" -> {
                        //本地弹窗
                        var taskPopupBean = Gson().fromJson(msg.taskPopup, TaskPopupBean::class.java)
                        ToastManager.showTaskToast(taskPopupBean)
                    }
                }

            }
        })


        mBind.bridgeWebView.loadUrl(webViewUrl)
        initBackPressed()
    }

    private fun initBackPressed(){
        // Registered and enabled with this activity as owner, so it replaces the default finish;
        // the page leaves by sending close or JsCallOfFinish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                jsBack()
            }
        })
    }

    /**
     * content serves buy, copy, share and route; title serves share and detail; uid and isRelated
     * serve detail; taskPopup serves completeTask.
     */
    data class MyResponse(val funName:String = "",val content:String = "",val title:String = "",val isRelated:Boolean = false,val uid: String = "",val taskPopup:String = "")
    data class MyContent(var content:String)
    /**
     * Serialized as {"func":"..."} for AppCallJsFunc, with purchasedSucceed, purchasedFail or
     * pageBack as the value.
     */
    data class DataBean(val func : String)

    /**
     * The request code that onActivityResult matches to tell the chooser result apart.
     */
    val RESULT_CODE = 1
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    private fun pickfile(fileChooserParams: WebChromeClient.FileChooserParams) {
        fileChooserParams.logE("mtag")
        openFileChooser()
    }

    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE) {
            // parseResult gives null on cancel or when no data is returned; clearing the field
            // lets the next chooser request store a fresh callback.
            mFilePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            mFilePathCallback = null
        }
    }

    /**
     * Builds a webpage message for a WeChat chat session with a fixed description and a bundled
     * thumbnail; the thumbnail is decoded before the installed check.
     */
    private fun shareToWechat(url: String,title:String) {
        url.logE()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = "新华妙笔，AI写作专家，是新华社与示例科技联袂推出的AI写作神器。"
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.img_bug_give_share)
        msg.thumbData = bmpToByteArray(thumb, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
        } else {
            APP.instance.api.sendReq(req)
        }
    }

    /**
     * Prefixes the type to the millisecond clock, giving "webpage" followed by digits, so that
     * each request gets its own transaction id.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * payV2 blocks until the payment flow ends, so each call runs it on a new thread and hands the
     * result to mHandler.
     */
    fun aliPay(orderInfo: String){
        val payRunnable = Runnable {
            val alipay = PayTask(this@RecommendWebviewActivity)
            val result: Map<String?, String?> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Tells the page the purchase succeeded through AppCallJsFunc; the empty callback discards any
     * reply, as it does in jsPayFail and jsBack.
     */
    fun jsPaySuccess(){
        val funCallBack = object : CallBackFunction{
            override fun onCallBack(data: String?) {
            }
        }
        val bean = DataBean("purchasedSucceed")
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(bean), funCallBack)

    }

    fun jsPayFail(){
        val funCallBack = object : CallBackFunction{
            override fun onCallBack(data: String?) {
            }
        }
        val bean = DataBean("purchasedFail")
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(bean), funCallBack)

    }

    /**
     * Runs on every back press in place of finishing; the page decides whether to navigate back or
     * to ask native code to close.
     */
    fun jsBack(){
        val funCallBack = object : CallBackFunction{
            override fun onCallBack(data: String?) {
            }
        }
        val bean = DataBean("pageBack")
        mBind.bridgeWebView.callHandler("AppCallJsFunc", Gson().toJson(bean), funCallBack)

    }

    /**
     * AES in ECB mode with PKCS7 padding, using a key built from a string literal. Example: a
     * 10-byte token pads to one 16-byte block, which Base64 encodes as 24 characters plus a
     * newline. Any exception returns "".
     */
    public fun encrypt(data: String): String { // AES加密
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding") //算法/模式/补码方式
            val secretKey = "AES_KEY_16_BYTES".toByteArray(Charset.forName("UTF-8"))
            val secretKeySpec = SecretKeySpec(secretKey, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec) //选择加密
            val res = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
            //base64编码
            return Base64.encodeToString(res, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    companion object {
        /**
         * Puts url and action under the exact extra keys that initView reads.
         */
        fun startAction(context: Context, url: String, action: String) {
            val intentOne = Intent(context, RecommendWebviewActivity::class.java)
            intentOne.putExtra("url", url)
            intentOne.putExtra("action", action)
            context.startActivity(intentOne)
        }
    }
}
