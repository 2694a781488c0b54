/*
 * Shared base for the app's activities, built on BaseVBActivity. It inflates a title bar and keeps
 * its CustomToolBar in mToolbar, locks the screen to portrait, and styles the status and
 * navigation bars through ImmersionBar both at init and on each resume. It also answers the base
 * class's callbacks for an invalid login, a quota shortage and custom loading. It holds helpers
 * for a share popup and for a WeChat webpage share whose thumbnail is shrunk to fit under 128 KB.
 */
package com.mb.xinhua.app.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.ext.dismissWebLoadingExt
import com.mb.xinhua.app.ext.showWebLoadingExt
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.widget.BottomShareCommonDialog
import com.mb.xinhua.app.widget.CenterQuotaLackDialog
import com.mb.xinhua.app.widget.CustomToolBar
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.wc.bot.lib_base.base.BaseVBActivity
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.currentActivity
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {
    /**
     * Assigned only in getTitleBarView, so any read before that inflation runs throws, because the
     * property is lateinit.
     */
    lateinit var mToolbar: CustomToolBar

    override fun getTitleBarView(): View {
        val titleView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        mToolbar = titleView.findViewById(R.id.customToolBar)
        return titleView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setPortrait(this)
    }

    override fun initImmersionBar() {
        // Gated by showToolBar, so the white background and title-bar styling apply only when a
        // toolbar is shown; otherwise mToolbar is never touched here.
        if (showToolBar()) {
            mToolbar.setBackgroundResource(R.color.white)
            ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init()
        }
    }

    //分享弹窗
    fun showShareDialogCommon() {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(BottomShareCommonDialog(this))
            .show()
    }


    /**
     * @param type 0:分享给好友 1:分享到朋友圈
     */
    private fun wechatShare(type: Int) {
        //下面是设置URl也就是页面地址
        val url = if (type == 0) {
            "https://share.example/?channel=fxadappzyhy"
        } else {
            "https://share.example/?channel=fxadappzypyq"
        }
        logE(url)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        //下面是设置设置 标题和详情
        val msg = WXMediaMessage(webpage)    //初始化一个WXMediaMessage对象，填写标题
        // Type 0 gets both a title and a description, type 1 gets only a title, and any other type
        // leaves both unset.
        when (type) {
            0 -> {
                msg.title = "您的好友向您推荐了示例AI写作"
                msg.description = "示例AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }

            1 -> msg.title = "示例AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
        }
        val thumb = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_share_moments)
        // Passing true recycles the decoded thumbnail once its bytes are taken.
        msg.thumbData = bmpToByteArraySmall(thumb, true)
        //下面构造一个Req 其中包含要分享的内容
        val req = SendMessageToWX.Req()
        // Appending the current time in milliseconds gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        //下面才是真正调用接口 进行分享
        req.scene = type
        // The request is built before this check, but when WeChat is not installed nothing is sent
        // and only a toast is shown.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }





    //缩小图片
    fun bmpToByteArraySmall(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        var options = 100
        var bitmapBytes: ByteArray =output.toByteArray()
        //判断如果图片大于128kb,进行缩放防止超出微信分享的缩略图大小限制
        while (bitmapBytes.size > 2 * 64 * 1024 && options > 0) { //循环让压缩后的图片真正小于128kb
            output.reset()
            options -= 5
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output)
            bitmapBytes = output.toByteArray()
        }
        // After recycling, the caller must not draw or compress bmp again.
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmapBytes
    }


    override fun loginInvalidity() {
        //1.先清除缓存
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        //2.发送登录状态信息
        EventBus.getDefault().post(LoginStateMessage(false))
        //3.跳转到登录的页面  如果当前页面是SplashActivity 或者主页面，那么不能进行跳转，其他页面都可以跳转
        val isSplashActivity = currentActivity?.localClassName?.contains("SplashActivity", false)
            ?: false
        // currentActivity is the foreground activity, which is not necessarily this one. If it is
        // null, isSplashActivity is false and isNotMainActivity is false too, so no login screen
        // opens. Both checks are case-sensitive substring matches on localClassName.
        if (!isSplashActivity) {
            val isNotMainActivity =
                currentActivity?.localClassName?.contains("MainActivity", false) == false
            if (isNotMainActivity)
                LoginActivity.startAction(this)
        }
    }

    override fun quotaLackDialog(state: LoadStatusEntity) {
        // Shows the server's error message in a popup that ignores outside touches and back
        // presses and is destroyed once closed.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(CenterQuotaLackDialog(this, state.errorMessage)).show()
    }

    override fun showCustomLoading(setting: LoadingDialogEntity) {
        // Loading is bound to the coroutine scope carried by the setting, while dismissal ignores
        // the setting.
        this.showWebLoadingExt(setting.coroutineScope)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        this.dismissWebLoadingExt()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, after super.onResume, so the white navigation bar and dark
        // status-bar font are set again whenever the activity comes back to the foreground.
        ImmersionBar.with(this, false).navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }
}
