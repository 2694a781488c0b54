/*
 * Runs a carrier one-tap phone-number login through the JVerification SDK and falls back to
 * LoginActivity when it cannot be used. jumpToLoginActivity checks the network, SDK state and
 * carrier support, attaches an event listener, installs either a full-screen or a dialog UI
 * config, then calls loginAuth. A local success flag is shared between the page event listener and
 * the loginAuth callback so that a successful token does not also open the fallback screen. In
 * dialog mode the shared imageTips view must be created before getDialogPortraiaitConfig runs,
 * because that builder adds it as a custom view.
 */
package com.mb.xinhua.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_LEFT
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.CENTER_HORIZONTAL
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.message.LoginTokenMessage
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.px2dp
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus

/**
 * Singleton holding the one-tap login flow; imageTips is process-wide state that is only assigned
 * on the dialog path.
 */
object VerifyUtil {

    //勾选提示图片的控件
    lateinit var imageTips: ImageView

    /**
     * 本机号码校验登录页面
     * @param context Context 上下文
     * @param isVerify Boolean 是否开启本机号码校验，默认开启
     * @param isDialog Boolean 是否显示成Dialog
     */
    fun jumpToLoginActivity(
        context: Context,
        isVerify: Boolean = true,
        isDialog: Boolean = false
    ) {
        // The cast runs before any other check, so even with isVerify false the context must be an
        // AppCompatActivity or a ClassCastException is thrown.
        val activity = (context as AppCompatActivity)
        // Captured by both callbacks below: set by the loginAuth result and read by the page event
        // listener.
        var isSuccess = false
        // With verification turned off, the SDK is skipped entirely and the ordinary login screen
        // opens.
        if (!isVerify) {
            LoginActivity.startAction(context)
            return
        }
        // The no-network toast is shown in both modes, but only full-screen mode falls back to
        // LoginActivity; dialog mode just returns.
        if (!NetworkUtils.isConnected()) {
            toast("当前无网络连接，请打开手机网络")
            if (!isDialog) {
                LoginActivity.startAction(context)
            }
            return
        }
        // Each precondition failure follows the same rule: open LoginActivity in full-screen mode,
        // do nothing further in dialog mode.
        if (!JVerificationInterface.isInitSuccess()) {
            if (!isDialog) {
                LoginActivity.startAction(context)
            }
            return
        }
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            if (!isDialog) {
                LoginActivity.startAction(context)
            }
            return
        }
        // The loading indicator is shown only in full-screen mode; the listener and callback
        // dismiss it on the codes handled there.
        if (!isDialog) {
            activity.showLoadingExt()
        }
        val loginSettings = LoginSettings()
        loginSettings.isAutoFinish = true //设置登录完成后是否自动关闭授权页
        loginSettings.timeout = 15 * 1000 //设置超时时间，单位毫秒
        // Event codes are handled by effect: 1 opens LoginActivity unless a token was already
        // obtained, 2 and any unlisted code dismiss loading, 6 and 7 hide or show the tip image in
        // dialog mode only.
        loginSettings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(code: Int, msg: String?) {
                logE("code=$code===msg=$msg", TAG = "VERIFICATION")
                when (code) {
                    1 -> {
                        // After a 6000 result sets isSuccess, the token path has already started
                        // LoginActivity, so this guard prevents a second launch.
                        if (!isSuccess) {
                            LoginActivity.startAction(context)
                        }
                    }
                    2 -> {
                        activity.dismissLoadingExt()
                    }
                    6 -> {
                        if (isDialog) {
                            imageTips.gone()
                        }
                    }
                    7 -> {
                        if (isDialog) {
                            imageTips.visible()
                        }
                    }
                    else -> {
                        activity.dismissLoadingExt()
                    }
                }
            }
        })
        // imageTips has to be assigned here, before getDialogPortraiaitConfig is called, since
        // that method passes it to addCustomView and would throw on an uninitialized lateinit
        // property otherwise.
        if (isDialog) {
            imageTips = ImageView(context)
            imageTips.setImageResource(R.mipmap.img_check_tips)
            // The tip image is 82×22 dp, pinned to the bottom-left of its parent with a 22 dp
            // start margin and 66 dp above the bottom.
            val layoutParam =
                RelativeLayout.LayoutParams(
                    82f.dp2px(), 22f.dp2px()
                )

            layoutParam.addRule(
                ALIGN_PARENT_LEFT
            )
            layoutParam.addRule(
                ALIGN_PARENT_BOTTOM
            )
            layoutParam.marginStart = 22f.dp2px()
            layoutParam.bottomMargin = 66f.dp2px()
            imageTips.layoutParams = layoutParam
            // Each argument is built by a separate call, so each gets new title, close and text
            // views, while both reuse the same imageTips instance.
            JVerificationInterface.setCustomUIWithConfig(
                getDialogPortraiaitConfig(context),
                getDialogPortraiaitConfig(context)
            )
        } else {
            JVerificationInterface.setCustomUIWithConfig(
                getFullScreenPortraitConfig(context),
                getFullScreenPortraitConfig(context)
            )
        }
        // The lambda receives the result code, the token, and operator information; all are logged
        // before branching.
        JVerificationInterface.loginAuth(
            context,
            loginSettings
        ) { code, token, operator, operatorReturn ->
            logE(
                "code=$code, loginToken=$token,operator=$operator,operatorReturn=${operatorReturn}",
                TAG = "VERIFICATION:loginAuth:"
            )
            when (code) {
                6000 -> { //一键登录获取token成功
                    isSuccess = true
                    // A null token with code 6000 throws here. The token is both broadcast on
                    // EventBus and passed to LoginActivity, so subscribers and the new screen each
                    // receive it.
                    EventBus.getDefault().post(LoginTokenMessage(token!!))
                     LoginActivity.startAction(context, token)
                }
                // Loading is dismissed on this code; no LoginActivity fallback is opened.
                6001 -> {
                    toast("网络数据未开启")
                    activity.dismissLoadingExt()
                }
                6002 -> {
                }
                else -> { //其它返回码表示登录或其他失败
                    // Any other result code opens the normal login screen in full-screen mode; in
                    // dialog mode the failure has no visible effect here.
                    if (!isDialog) {
                        LoginActivity.startAction(context)
                    }
                }
            }
        }
    }

    /**
     * 全屏类型一键登录授权界面配置实例
     */
    fun getFullScreenPortraitConfig(context: Context): JVerifyUIConfig {
        // Builds fresh views on every call, so the returned config never shares view instances
        // with an earlier one.
        val logoImg = ImageView(context)
        logoImg.setImageResource(R.mipmap.img_verify_logo)
        // The logo is square with a side of screen width minus 160 dp; on a 1080 px wide screen at
        // density 3, 160 dp is 480 px, giving a 600×600 px logo placed 94 dp from the top.
        val lpIv: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth() - 160f.dp2px(), (ScreenUtils.getScreenWidth() - 160f.dp2px()) * 1
            )
        lpIv.addRule(CENTER_HORIZONTAL)
        lpIv.addRule(ALIGN_PARENT_TOP)
        lpIv.topMargin = 94f.dp2px()
        logoImg.layoutParams = lpIv

        val ivBackIv = ImageView(context)
        ivBackIv.setImageResource(R.mipmap.ic_back_round)
        val lpIvBack =
            RelativeLayout.LayoutParams(
                44f.dp2px(), 44f.dp2px()
            )
        //相对于父类居上
        lpIvBack.addRule(ALIGN_PARENT_LEFT)
        lpIvBack.addRule(ALIGN_PARENT_TOP)
        lpIvBack.leftMargin = 12f.dp2px()
        lpIvBack.topMargin = 12f.dp2px()
        ivBackIv.setPadding(8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px())
        ivBackIv.layoutParams = lpIvBack

        // This 46 dp icon has 16 dp padding on every side, leaving 14 dp for the image. It is
        // attached to the privacy check dialog with no click callback.
        val ivBackIv2 = ImageView(context)
        ivBackIv2.setImageResource(R.mipmap.ic_back2)
        val lpIvBack2 =
            RelativeLayout.LayoutParams(46f.dp2px(), 46f.dp2px())
        //相对于父类居上
        lpIvBack2.addRule(ALIGN_PARENT_RIGHT)
        lpIvBack2.addRule(ALIGN_PARENT_TOP)
        ivBackIv2.setPadding(16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px())
        ivBackIv2.layoutParams = lpIvBack2


        // Tapping this text opens LoginActivity using the context passed into this method.
        val otherTv = TextView(context)
        otherTv.text = "其他登录方式 >"
        otherTv.setTypeface(null, Typeface.BOLD)
        otherTv.setTextColor(
            Color.parseColor("#666D7F")
        )
        otherTv.textSize = 12F
        val lpTv = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpTv.addRule(CENTER_HORIZONTAL)
        lpTv.addRule(ALIGN_PARENT_BOTTOM)
        lpTv.bottomMargin = 48f.dp2px()
        otherTv.layoutParams = lpTv

        // Number, slogan and login button are positioned from the bottom (252, 232 and 150).
        // Button width is screen width in dp minus 64: a 1080 px screen at density 3 is 360 dp,
        // giving a 296 dp button. The privacy check dialog uses the same button width and the full
        // screen width.
        val uiConfigBuilder = JVerifyUIConfig.Builder()
            .setStatusBarHidden(true)
            .setNavHidden(true)
            .setAuthBGImgPath("ic_login_bg")
            .setLogoHidden(true) //隐藏Logo
            .setNumFieldOffsetY(-1)
            .setNumberFieldOffsetBottomY(252)
            .setNumberColor(Color.parseColor("#111E36"))
            .setNumberSize(32)
            .setSloganOffsetY(-1)
            .setSloganBottomOffsetY(232)
            .setSloganTextColor(Color.parseColor("#BDBEC0"))
            .setSloganTextSize(11)
            .setLogBtnImgPath("login_btn_normal")
            .setLogBtnOffsetY(-1)
            .setLogBtnBottomOffsetY(150)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnHeight(48)
            .setLogBtnWidth(px2dp(ScreenUtils.getScreenWidth()) - 64)
            .setLogBtnTextSize(16)
            //未勾选协议时的Toast提示文字
            .enableHintToast(true, Toast.makeText(context, "请先同意相关协议", Toast.LENGTH_LONG))
            .enablePrivacyCheckDialog(true)//设置是否启用隐私协议未勾选弹出的提示dialog
            .setPrivacyCheckDialogTitleText("请阅读并同意以下条款")
            .setPrivacyCheckDialogTitleTextSize(18)
            .addCustomViewToCheckDialog(
                ivBackIv2, null
            )//添加自定义的view到checkDialog，eventListener为自定义view的点击事件回调
            .setPrivacyCheckDialogContentTextGravity(Gravity.CENTER_HORIZONTAL)
            .setPrivacyCheckDialogContentTextSize(14)
            .setPrivacyCheckDialogContentTextPaddingL(32)//设置checkdialog的内容文字的左边距
            .setPrivacyCheckDialogContentTextPaddingR(32)//设置checkdialog的内容文字的右边距
            .setPrivacyCheckDialogContentTextPaddingB(20)//设置checkdialog的内容文字的底边距
            .setPrivacyCheckDialogContentTextPaddingT(20)//设置checkdialog的内容文字的上边距
            .setPrivacyCheckDialogLogBtnText("同意并继续")//设置checkdialog的按钮文字
            .setPrivacyCheckDialogLogBtnMarginB(20)//设置checkdialog按钮的底边距
            .setPrivacyCheckDialogLogBtnHeight(48)//设置checkdialog按钮的高度
            .setPrivacyCheckDialogLogBtnWidth(px2dp(ScreenUtils.getScreenWidth()) - 64)//设置checkdialog按钮的宽度
            .setPrivacyCheckDialogLogBtnImgPath("login_btn_normal")//设置checkdialog按钮的背景
            .setprivacyCheckDialogGravity(Gravity.BOTTOM)//设置dialog的相对view为底部
            .setPrivacyCheckDialogWidth(px2dp(ScreenUtils.getScreenWidth()))//设置dialog的宽度
            .setLogBtnTextColor(Color.WHITE)
            .setCheckedImgPath("login_selected")
            .setUncheckedImgPath("login_unselected")
            .setAppPrivacyColor(
                Color.parseColor("#9E9E9E"),
                Color.parseColor("#0077FF")
            ) //原文颜色,协议颜色
            .setPrivacyMarginL(32) //隐私条款的左右偏移量
            .setPrivacyMarginR(32)
            .setPrivacyTextSize(12)
            .setPrivacyCheckboxHidden(false) //显示checkbox
            .setPrivacyCheckboxSize(16)
            .setPrivacyOffsetY(100)
            .setPrivacyNameAndUrlBeanList(
                arrayListOf(
                    PrivacyBean(
                        "服务条款",
                        "https://docs.example/agreement/user_agreement.html",
                        ","
                    ),
                    PrivacyBean(
                        "隐私政策",
                        "https://docs.example/agreement/privacy_policy.html",
                        ","
                    ),
                )
            )
            .setPrivacyText("同意", "，未注册的手机号将自动注册")
            .setPrivacyWithBookTitleMark(true)//隐私页协议是否自动拼接书名号
            .setPrivacyTextCenterGravity(false)
            .setPrivacyStatusBarColorWithNav(true) //是否需要同步授权页的状态栏跟导航栏背景颜色一致
            .setPrivacyNavColor(Color.parseColor("#3D70FF"))
            .addCustomView(
                logoImg, false, null
            )
            .addCustomView(
                otherTv, true, JVerifyUIClickCallback { _, _ ->
                    LoginActivity.startAction(context)
                }
            )
        // Each call yields a new config.
        return uiConfigBuilder.build()
    }

    /**
     * Dialog类型一键登录授权界面配置实例
     */
    fun getDialogPortraiaitConfig(context: Context): JVerifyUIConfig {
        // Builds a dialog-style config. It reads the imageTips field, so jumpToLoginActivity must
        // assign that field first.
        val titleTv = TextView(context)
        titleTv.text = "欢迎使用新华妙笔"
        titleTv.setTextColor(Color.BLACK)
        titleTv.textSize = 16F
        val lpTitle = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpTitle.addRule(CENTER_HORIZONTAL)
        lpTitle.addRule(ALIGN_PARENT_TOP)
        lpTitle.topMargin = 48f.dp2px()
        titleTv.layoutParams = lpTitle

        // A 40 dp close icon in the top-right corner with 12 dp padding, leaving 16 dp for the
        // image.
        val ivCloseIv = ImageView(context)
        ivCloseIv.setImageResource(R.mipmap.ic_close)
        val lpIvBack =
            RelativeLayout.LayoutParams(
                40f.dp2px(), 40f.dp2px()
            )
        lpIvBack.addRule(ALIGN_PARENT_RIGHT)
        lpIvBack.addRule(ALIGN_PARENT_TOP)
        ivCloseIv.setPadding(12f.dp2px(), 12f.dp2px(), 12f.dp2px(), 12f.dp2px())
        ivCloseIv.layoutParams = lpIvBack

        // Placed 232 dp from the dialog top, below the login button offset of 160 dp plus its 48
        // dp height. Its click handler uses the context supplied by the SDK callback, and a null
        // context there throws.
        val otherTv = TextView(context)
        otherTv.text = "其他登录方式 >"
        otherTv.setTypeface(null, Typeface.BOLD)
        otherTv.setTextColor(
            Color.parseColor("#666D7F")
        )
        otherTv.textSize = 12F
        val lpTv = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpTv.addRule(CENTER_HORIZONTAL)
        lpTv.addRule(ALIGN_PARENT_TOP)
        lpTv.topMargin = 232f.dp2px()
        otherTv.layoutParams = lpTv

        // Dialog width is screen width in dp minus 64 and height is 331. On a 360 dp wide screen
        // that gives a 296 dp dialog and a 248 dp login button (minus 112), leaving 24 dp on each
        // side, which matches the 24 dp privacy margins.
        val uiConfigBuilder = JVerifyUIConfig.Builder()
            .setDialogTheme(
                px2dp(ScreenUtils.getScreenWidth()) - 64, 331, 0, 0,
                false
            )
            .setAuthBGImgPath("bg_verify_dialog")
            .setLogoHidden(true) //隐藏Logo
            .setNumFieldOffsetY(88)
            .setNumberColor(Color.parseColor("#111E36"))
            .setNumberSize(28)
            .setSloganOffsetY(124)
            .setSloganTextColor(Color.parseColor("#BDBEC0"))
            .setSloganTextSize(11)
            .setLogBtnImgPath("login_btn_normal")
            .setLogBtnOffsetY(160)
            .setLogBtnText("同意并继续")
            .setLogBtnHeight(48)
            //未勾选协议时的Toast提示文字
            .enableHintToast(true, Toast.makeText(context, "请先同意相关协议", Toast.LENGTH_LONG))
            .setLogBtnWidth(px2dp(ScreenUtils.getScreenWidth()) - 112)
            .setLogBtnTextSize(16)
            .setLogBtnTextColor(Color.WHITE)
            .setCheckedImgPath("login_selected")
            .setUncheckedImgPath("login_unselected")
            .setAppPrivacyColor(
                Color.parseColor("#9E9E9E"),
                Color.parseColor("#0077FF")
            ) //原文颜色,协议颜色
            .setPrivacyMarginL(24) //隐私条款的左右偏移量
            .setPrivacyMarginR(24)
            .setPrivacyTextSize(10)
            .setPrivacyCheckboxHidden(false) //显示checkbox
            .setPrivacyCheckboxSize(16)
            .setPrivacyOffsetY(32)
            .setPrivacyNameAndUrlBeanList(
                arrayListOf(
                    PrivacyBean(
                        "服务条款",
                        "https://docs.example/agreement/user_agreement.html",
                        ","
                    ),
                    PrivacyBean(
                        "隐私政策",
                        "https://docs.example/agreement/privacy_policy.html",
                        ","
                    ),
                )
            )
            .setPrivacyText("同意", "，未注册的手机号将自动注册")
            .setPrivacyWithBookTitleMark(true)//隐私页协议是否自动拼接书名号
            .setPrivacyTextCenterGravity(false)
            .setPrivacyStatusBarColorWithNav(true) //是否需要同步授权页的状态栏跟导航栏背景颜色一致
            .setPrivacyNavColor(Color.parseColor("#3D70FF"))
            .addCustomView(
                titleTv, false, null
            )
            .addCustomView(
                imageTips, false, null
            )
            .addCustomView(
                otherTv, true, JVerifyUIClickCallback { clickContext, _ ->
                    LoginActivity.startAction(clickContext!!)
                }
            )
            .addCustomView(ivCloseIv, true, null)
        // Each call returns a new config, but the imageTips view inside it is the same shared
        // instance every time.
        return uiConfigBuilder.build()
    }

}
