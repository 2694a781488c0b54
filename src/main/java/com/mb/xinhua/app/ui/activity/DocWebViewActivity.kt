/*
 * Hosts a web page chosen by an integer type and connects it to native actions. initView builds
 * the page URL from the intent extras and the stored token, sets up a Sonic session whose client
 * serves intercepted resources, and registers a JSBridge handler that turns JSON messages from the
 * page into clipboard use, navigation, dialogs or a download request. Download and popup requests
 * go through the view model and come back through the observers in initObserver, so download
 * stores docName before asking. File inputs in the page open a system chooser whose result returns
 * through onActivityResult to the stored WebView callback.
 */
package com.mb.xinhua.app.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ClipboardUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.response.TaskPopupBean
import com.mb.xinhua.app.databinding.ActivityDocWebViewBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.HostSonicRuntime
import com.mb.xinhua.app.utils.WebSessionClientImpl
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.mb.xinhua.app.widget.ToastManager
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.finishActivity
import com.wc.bot.lib_base.ext.getAppVersionCode
import com.wc.bot.lib_base.ext.getAppVersionName
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.toast

import java.util.Locale

class DocWebViewActivity : BaseActivity<SearchViewModel, ActivityDocWebViewBinding>() {
    var mId = ""
    /**
     * Integer page type compared with WebType values in initView; it picks the URL path and which
     * query parameters are added.
     */
    var mType = 0
    var mShareId = ""
    var mOnlyRead = false
    /**
     * Makes the loading dialog appear once per load: cleared when it is shown, set again at 100
     * percent.
     */
    var showWebLoad = true
    var webViewUrl = ""
    /**
     * Set by the page's "update" message; onDestroy then posts LiveDataEvent.docEvent.
     */
    var isUpdate = false
    /**
     * File name base for the next download, filled by the "download" message before the export
     * request returns a URL.
     */
    var docName = ""
    /**
     * True for the two guide types; while set, the back callback shows a toast instead of
     * finishing.
     */
    var mIsGuide = false

    /** 多文件选择回调 */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /** 单文件选择回调 */
    private var mValueCallback: ValueCallback<Uri>? = null

    companion object {
        fun startAction(
            context: Context,
            type: Int,
            id: String,
            shareId: String = "",
            onlyRead: Boolean = false
        ) {
            // Runs before the new intent is built, so the finishActivity call always happens ahead
            // of the new start.
            finishActivity(DocWebViewActivity::class.java)
            val intent = Intent(context, DocWebViewActivity::class.java)
                .apply {
                    putExtra("type", type)
                    putExtra("id", id)
                    putExtra("shareId", shareId)
                    putExtra("onlyRead", onlyRead)
                }
            context.startActivity(intent)
        }

        /**
         * Request code for the file chooser; onActivityResult handles only results carrying this
         * code.
         */
        private const val RESULT_CODE = 1
    }

    override fun showToolBar(): Boolean = false


    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("type", 0)
        // getStringExtra returns null when the extra is missing, and toString() then yields the
        // text "null", which would go into the URL.
        mId = intent.getStringExtra("id").toString()
        mShareId = intent.getStringExtra("shareId").toString()
        mOnlyRead = intent.getBooleanExtra("onlyRead", false)
        webViewUrl = "https://docs.example"
        // A type not matched by any branch keeps the bare base URL, and the common parameters
        // below are still appended.
        when (mType) {
            WebType.Detail.type -> {
                webViewUrl = webViewUrl + WebType.Detail.typeUrl + "&shareId=$mShareId"
            }

            WebType.Audio.type -> {
                webViewUrl =
                    webViewUrl + WebType.Audio.typeUrl + "taskId=" + mId + "&mode=audio-shorthand&audioType=" + mShareId
            }

            WebType.Generate.type -> {
                webViewUrl = webViewUrl + WebType.Generate.typeUrl + "&shareId=$mShareId"
            }

            WebType.WriteTitle.type -> {
                webViewUrl = webViewUrl + WebType.WriteTitle.typeUrl
            }

            WebType.WriteStep.type -> {
                webViewUrl = webViewUrl + WebType.WriteStep.typeUrl
            }

            WebType.Check.type -> {
                webViewUrl = webViewUrl + WebType.Check.typeUrl
            }

            WebType.Continue.type -> {
                webViewUrl = webViewUrl + WebType.Continue.typeUrl
            }

            WebType.ModelEssay.type -> {
                webViewUrl = webViewUrl + WebType.ModelEssay.typeUrl + "materialId=$mId"
            }

            WebType.Material.type -> {
                webViewUrl = webViewUrl + WebType.Material.typeUrl + "sucaiId=$mId"
            }

            WebType.Study.type -> {
                webViewUrl = webViewUrl + WebType.Study.typeUrl + "studyGardenId=$mId"
            }

            WebType.WenDao.type -> {
                webViewUrl = webViewUrl + WebType.WenDao.typeUrl + "&wendaoDetailId=$mId"
            }

            WebType.CreateDoc.type -> {
                webViewUrl = webViewUrl + WebType.CreateDoc.typeUrl + "folderId=$mId"
            }

            WebType.Guide.type -> {
                mIsGuide = true
                webViewUrl = webViewUrl + WebType.Guide.typeUrl
            }

            WebType.Other.type -> {
                webViewUrl = webViewUrl + WebType.Other.typeUrl + "docId=$mId"
            }

            WebType.GuideFive.type -> {
                mIsGuide = true
                webViewUrl = webViewUrl + WebType.GuideFive.typeUrl + "&shareId=$mShareId"
            }
        }
        // The token parameter is added only when a non-empty token is cached.
        if (!TokenCache.token.isNullOrEmpty()) {
            webViewUrl += ("&token=" + TokenCache.token)
        }
        webViewUrl += ("&device=android")
        // Types 4 to 8 and 11 or above get no docId parameter; every other type gets docId=mId.
        // For example, type 9 appends docId and type 5 does not.
        if (this@DocWebViewActivity.mType in 4..8 || this@DocWebViewActivity.mType >= 11) {
            //其它
        } else {
            webViewUrl += ("&docId=$mId")
        }
        webViewUrl += ("&appVersion=${appContext.getAppVersionName()}&buildNumber=${appContext.getAppVersionCode()}")
        // WenDao receives dataType instead of onlyRead: 2 when read-only, 1 otherwise. Every other
        // type gets onlyRead=true or onlyRead=false.
        if (mType != WebType.WenDao.type) {
            webViewUrl += ("&onlyRead=${mOnlyRead}")
        } else {
            if (mOnlyRead) {
                webViewUrl += ("&dataType=" + "2")
            } else {
                webViewUrl += ("&dataType=" + "1")
            }
        }
        // 日志中隐藏token
        webViewUrl.replace(Regex("token=[^&]*"), "token=***").logE("mTag")
        // Creates the Sonic engine only when no instance exists yet, so later openings reuse the
        // first engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(
                HostSonicRuntime(application), SonicConfig.Builder().build()
            )
        }

        val sessionConfigBuilder = SonicSessionConfig.Builder()
        // create sonic session and run sonic flow
        val config = sessionConfigBuilder.build()
        SonicEngine.getInstance().preCreateSession(webViewUrl, config)
        sonicSession = SonicEngine.getInstance().createSession(webViewUrl, config)
        // The client exists only when a session was created; when it is null, the default load
        // path below is used.
        val sonicClient = sonicSession?.let { WebSessionClientImpl() }
        sonicSession?.bindClient(sonicClient)

        // Receives bridge messages from the page that name no registered handler.
        mBind.bridgeWebView.setDefaultHandler(object : DefaultHandler() {})
        mBind.bridgeWebView.webViewClient = object : BridgeWebViewClient(mBind.bridgeWebView) {

            private var startTime: Long = 0
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                startTime = System.currentTimeMillis()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                val endTime = System.currentTimeMillis()
                val loadTime = endTime - startTime
                "Page load time: $loadTime ms".logE()
                // Tells the Sonic session the page has finished before the bridge client's own
                // handling runs.
                sonicSession?.sessionClient?.pageFinish(url)
                super.onPageFinished(view, url)
            }

            override fun shouldInterceptRequest(
                webView: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(webView, request?.url.toString())
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                // A null return lets the WebView fetch the resource from the network; a response
                // is returned only when the session client yields a WebResourceResponse.
                var response: WebResourceResponse? = null
                if (sonicSession != null) {
                    response = sonicSession!!.sessionClient.requestResource(url) as? WebResourceResponse
                }
                return response
            }
        }
        mBind.bridgeWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Example: progress 10 shows the dialog and clears the flag, 60 does nothing, and
                // 100 dismisses the dialog and re-arms the flag for the next load.
                if (newProgress < 100 && showWebLoad) {
                    showLoadingExt("加载中...", null, false)
                    showWebLoad = false
                }
                if (newProgress == 100) {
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
                // Keeps the callback so onActivityResultAboveL can deliver the picked URIs after
                // the chooser returns.
                if (filePathCallback != null) {
                    mFilePathCallback = filePathCallback
                }
                fileChooserParams?.let { pickfile(it) }
                // Returning true tells the WebView the app handles the chooser and will later pass
                // a value to the callback.
                return true
            }
        }
        mBind.bridgeWebView.loadUrl(webViewUrl)
        val settings = mBind.bridgeWebView.settings
        // Removes any interface of this name from the WebView so page scripts cannot call it.
        mBind.bridgeWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置自适应屏幕，两者合用
        settings.useWideViewPort = true //将图片调整到适合webView的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // With a Sonic client, the client is bound to the WebView and marked ready. Without one,
        // the URL is loaded directly.
        if (sonicClient != null) { // bind webview
            sonicClient.bindWebView(mBind.bridgeWebView)
            sonicClient.clientReady()
        } else { // default mode
            mBind.bridgeWebView.loadUrl(webViewUrl)
        }
        mBind.bridgeWebView.registerHandler("JSBridge", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                data.logE("mTag")
                val gson: Gson = Gson()
                // Each message is a JSON object shaped like MyResponse, and funName selects the
                // action. Names not listed are ignored.
                val fromJson = gson.fromJson(data, MyResponse::class.java)
                when (fromJson.funName) {
                    "copy" -> {
                        ClipboardUtils.copyText(fromJson.content)
                        toast("复制成功")
                    }

                    "paste" -> {
                        // An empty clipboard gets a toast and no callback. Otherwise the page
                        // receives {"content":"..."} built from MyContent, for example
                        // {"content":"abc"} when the clipboard holds abc.
                        if (ClipboardUtils.getText().toString().isEmpty()) {
                            toast("剪贴板无内容")
                        } else {
                            val content = MyContent(ClipboardUtils.getText().toString())
                            function?.onCallBack(gson.toJson(content))
                        }
                    }

                    "diamondNotEnough" -> {
                        MemberActivity.startAction(this@DocWebViewActivity)
                    }

                    "update" -> {
                        isUpdate = true
                    }

                    "close" -> {
                        finish()
                    }

                    "toMember" -> {
                        MemberActivity.startAction(this@DocWebViewActivity)
                    }

                    "openDoc" -> {
                        MineDocActivity.startAction(this@DocWebViewActivity)
                    }

                    "StepWriting" -> {
                        StepWritingActivity.startAction(this@DocWebViewActivity, fromJson.docId)
                        // Closes this page after starting step writing, so back from there does
                        // not return here.
                        finish()
                    }

                    "checkOver" -> {
                        // The answer arrives through popupConfigInfo in initObserver, which shows
                        // only the first returned item.
                        mViewModel.getConfigDialogInfo(PopType.UseMagicTool.type)
                    }

                    "completeTask" -> {
                        // taskPopup is itself a JSON string, so it is parsed a second time into
                        // TaskPopupBean.
                        val taskBean = Gson().fromJson(fromJson.taskPopup, TaskPopupBean::class.java)
                        ToastManager.showTaskToast(taskBean)
                    }

                    "download" -> {
                        // Stored before the export call because downloadFile runs later from the
                        // downloadUrl observer and names the file from this field.
                        docName = fromJson.content
                        mViewModel.exportCommentDoc(fromJson.docId)
                    }

                    "stopAIGenerateContinueFun" -> {
                        XPopup.Builder(this@DocWebViewActivity)
                            .dismissOnTouchOutside(false)
                            .asCustom(CenterToolDialog(this@DocWebViewActivity))
                            .show()
                    }
                }

            }
        })
        initBackPressed()
    }

    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Guide pages cannot be left with back; all other pages finish.
                if (!mIsGuide) finish() else
                    toast("请完成新手引导")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the light status bar returns after another screen has
        // changed it.
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_F6F6F6)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initObserver() {
        super.initObserver()
        // Each export URL from the view model starts a system download.
        mViewModel.downloadUrl.observe(this) {
            downloadFile(it)
        }
        mViewModel.popupConfigInfo.observe(this) {
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(this@DocWebViewActivity)
                    .asCustom(CenterPopConfigDialog(this, it[0]))
                    .show()
            }
        }
        mViewModel.paySuccessInfo.observe(this) {
            // A successful payment closes this page.
            finish()
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile(url: String) {
        // Slashes and backslashes become underscores so the name cannot create subfolders. For
        // example, "a/b" becomes "a_b.docx".
        val mDocName = "${docName.replace('/', '_').replace('\\', '_')}.docx"
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(mDocName)
            setDescription("正在下载文件...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saved under the public Downloads folder in the 写作助手 subfolder, and the notification
            // stays visible after completion.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "写作助手/${mDocName}")
        }
        val downloadManager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
        toast("已开始下载，请在通知栏查看进度")
    }

    /**
     * 获取文件的MIME类型
     */
    private fun getMimeTypeFile(fileName: String): String {
        val fixedName = fileName.lowercase(Locale.getDefault())
        val ext = MimeTypeMap.getFileExtensionFromUrl(fixedName)

        val defaultMime = "*/*"
        return if (ext.isNotEmpty()) {
            MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(ext) ?: defaultMime
        } else {
            defaultMime
        }
    }

    fun jsSave() {
        //save,
        mBind.bridgeWebView.send("save") {
        }

    }

    fun jsPay() {
        //paySuccess
        mBind.bridgeWebView.send("paySuccess") {

        }
    }

    @SuppressLint("UnsupportedChromeOsFileChooser")
    private fun pickfile(fileChooserParams: WebChromeClient.FileChooserParams) {
        // Only logs the chooser parameters; the chooser always opens with the same settings.
        fileChooserParams.logE("mtag")
        openFileChooser()
    }

    /**
     * Open the file chooser.
     */
    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"), RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE) {
            // Nothing is delivered when no WebView callback is waiting.
            if (mValueCallback == null && mFilePathCallback == null) return
            val result: Uri? = data?.data
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 获取选择的文件Uri
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != RESULT_CODE) {
            return
        }
        var results: Array<Uri>? = null
        // results stays null on cancel or when no intent came back; passing null to the callback
        // tells the WebView that nothing was chosen.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) { //这里是多文件的情况 (选择多个文件的方式)
                    // Several picked files arrive as clipData, one URI for each item.
                    results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                }
                // When dataString is present it sets results to that single URI, replacing any
                // clipData array.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // The caller runs this only after checking that mFilePathCallback is not null.
        mFilePathCallback!!.onReceiveValue(results)
    }

    override fun onDestroy() {
        if (isUpdate) {
            // Posted only if the page sent "update" during this visit.
            LiveDataEvent.docEvent.postValue(true)
        }
        sonicSession?.destroy()
        // Cleared so the client overrides, which read this field, stop using a destroyed session.
        sonicSession = null
        mBind.bridgeWebView.destroy()
        super.onDestroy()

    }

    // 与前端交互桥梁
    class JsJavaBridge(private val activity: Activity) {
        @JavascriptInterface
        fun onFinishActivity() {
            activity.finish()
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            toast(msg)
        }
    }


    /**
     * Set in initView and read by the WebView client overrides; it stays null when the engine
     * created no session.
     */
    var sonicSession: SonicSession? = null


    /**
     * Reply body for the "paste" message, serialized by Gson into {"content":...}.
     */
    data class MyContent(
        var content: String

    )

    /**
     * Shape of every JSONBridge message from the page. funName picks the action, and content,
     * docId and taskPopup are read only by the actions that use them.
     */
    data class MyResponse(
        val funName: String,
        val content: String,
        val docId: String,
        val taskPopup: String,
    )
}
