/*
 * Runs the authorization login screen, offering carrier one-click verification, WeChat login, and
 * links to code or password login, all gated by an agreement checkbox. Each WeChat result passes
 * through a chain of LoginViewModel LiveData observers: the authorization code gives openid and
 * unionid, these give a token, and the token gives user info, which opens MainActivity. Any choice
 * made while the checkbox is unticked is saved in type and resumed when the agreement dialog is
 * confirmed. EventBus delivers the WeChat code and verification events, and isResume limits the
 * verification jump to when the screen is in front.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.OnBackPressedCallback

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.GuideMessage
import com.mb.xinhua.app.data.message.JVerifyMessage
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.message.WxLoginMessage
import com.mb.xinhua.app.databinding.ActivityLoginBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterAgreementPrivacyDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wc.bot.lib_base.ext.finishActivity
import com.wc.bot.lib_base.ext.finishAllActivity
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.net.LoadStatusEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 授权登陆
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Created in initView before any click handler can call show(), because touching this lateinit
     * field earlier would throw.
     */
    private lateinit var centerAgreementPrivacyDialog: CenterAgreementPrivacyDialog
    var exitTime: Long = 0
    /**
     * Holds the login choice to resume after the agreement dialog is confirmed, so confirmClick
     * can continue the same flow.
     */
    private var type = 1//1手机 2微信 3密码
    /**
     * Saved when the app id response arrives so onRequestError can pass them to BindPhoneActivity
     * if the login call fails.
     */
    private var openId = ""
    private var unionid = ""
    /**
     * A one-click token handed in through the intent; an empty value means no automatic login is
     * started.
     */
    var loginToken = ""
    /**
     * Set in onResume and cleared in onPause, so a JVerifyMessage that arrives while the screen is
     * covered opens nothing.
     */
    var isResume = true
    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Repeats the token handling from initView for an existing instance that receives a new
     * intent; a missing or empty extra starts no login.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("loginToken") != null) {
            loginToken = intent.getStringExtra("loginToken") ?: ""
            if (loginToken.isNotEmpty()) {
                mViewModel.oneClickLogin(loginToken)
            }
        }

    }

    /**
     * Both onCreate-time paths begin here, and loginToken is read before the views are wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loginToken = intent.getStringExtra("loginToken") ?: ""
        if (loginToken.isNotEmpty()) {
            mViewModel.oneClickLogin(loginToken)
        }
        // Clears two stored SPUtils entries on every entry to this screen.
        SPUtils.getInstance().remove("cover_column")
        SPUtils.getInstance().remove("cover_thematic")
        // The dialog is built before the spans and click listeners are set up, since their
        // handlers show it.
        initDialog()

        initAgreement()

        initAgreement2()
        JVerificationInterface.isValidePreloginCache(this).logE("VERIFICATION:有效:")
        // With verification unavailable, the button is hidden. With prePhoneState at 0, the code
        // pre-logs in when no valid prelogin cache exists, or goes straight to the verification
        // page when one does. Any other prePhoneState value leaves the screen as it is.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            mBind.tvVerify.gone()
        } else if (APP.instance.prePhoneState == 0 && !JVerificationInterface.isValidePreloginCache(
                this
            )
        ) {
            APP.instance.mPreLogin()
        } else if (APP.instance.prePhoneState == 0 && JVerificationInterface.isValidePreloginCache(
                this
            )
        ) {
            VerifyUtil.jumpToLoginActivity(this)
        }

        // Enlarges the tap area of the small back icon and checkbox by 100 on each side.
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        ClickUtils.expandClickArea(mBind.cbAgreement, 100)
        mBind.ivBack.inVisible()
        // prePhoneState 1 gets a wait toast rather than opening the page; every other value opens
        // it.
        mBind.tvVerify.setOnClickListener {
            if (APP.instance.prePhoneState == 1) {
                toast("请稍候...")
            } else {
                VerifyUtil.jumpToLoginActivity(this)
            }

        }
        // Only a ticked checkbox sends the WeChat auth request here; otherwise type becomes 2 and
        // confirming the dialog sends the same request.
        mBind.tvWXLogin.setOnClickListener {
            if (agreementState()) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "login_state"
                APP.instance.api.sendReq(req)
            } else {
                type = 2
                centerAgreementPrivacyDialog.show()
            }

        }
        // Registers the double-press exit handler for this screen.
        initBackPressed()
        finishActivity(MainActivity::class.java)
    }

    /**
     * 第一个说明
     */
    private fun initAgreement() {
        // The layout text must contain both bracketed titles. Each span covers 6 characters
        // because 《服务条款》 and 《隐私政策》 are each six characters long, brackets included.
        val text = mBind.tvAgreement.text
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        var startIndex = text.indexOf("《服务条款》")
        spannableString.setSpan(colorSpan, startIndex, startIndex + 6, 0)
        startIndex = text.indexOf("《隐私政策》")
        spannableString.setSpan(colorSpan, startIndex, startIndex + 6, 0)
        // Both spans set their own color and drop the underline, because ClickableSpan's default
        // drawing would override the grey ForegroundColorSpan with link styling.
        val serviceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityUtils.startActivity(
                    Intent(
                        this@LoginActivity,
                        AgreementActivity::class.java
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.isUnderlineText = false //取消下划线 默认有
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.startAction(
                    this@LoginActivity,
                    "隐私协议",
                    "https://static.example/user_agreement/privacy_policy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.isUnderlineText = false //取消下划线 默认有
            }
        }
        startIndex = text.indexOf("《服务条款》")
        spannableString.setSpan(serviceSpan, startIndex, startIndex + 6, 0)
        startIndex = text.indexOf("《隐私政策》")
        spannableString.setSpan(privacySpan, startIndex, startIndex + 6, 0)
        mBind.tvAgreement.setText(spannableString)
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles
        // would not respond.
        mBind.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
        // Tapping the sentence outside a link flips the checkbox.
        mBind.tvAgreement.setOnClickListener {
            mBind.cbAgreement.isChecked = !mBind.cbAgreement.isChecked
        }
    }

    /**
     * 第二个说明
     */
    private fun initAgreement2() {
        // The same span technique as initAgreement, with lengths 5 for 验证码登录 and 6 for 账户密码登录, and
        // the layout text must contain both phrases.
        val text = mBind.tvOtherLogin.text
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#0077FF"))
        var startIndex = text.indexOf("验证码登录")
        spannableString.setSpan(colorSpan, startIndex, startIndex + 5, 0)
        startIndex = text.indexOf("账户密码登录")
        spannableString.setSpan(colorSpan, startIndex, startIndex + 6, 0)
        // Both spans check the agreement first; when it is unticked they record type 1 or 3 so
        // confirming the dialog opens the matching screen.
        val codeSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (agreementState()) {
                    PhoneLoginActivity.startAction(this@LoginActivity)
                } else {
                    type = 1
                    centerAgreementPrivacyDialog.show()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false //取消下划线 默认有
            }
        }
        val passwordSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (agreementState()) {
                    PasswordLoginActivity.startAction(this@LoginActivity)
                } else {
                    type = 3
                    centerAgreementPrivacyDialog.show()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false //取消下划线 默认有
            }
        }
        startIndex = text.indexOf("验证码登录")
        spannableString.setSpan(codeSpan, startIndex, startIndex + 5, 0)
        startIndex = text.indexOf("账户密码登录")
        spannableString.setSpan(passwordSpan, startIndex, startIndex + 6, 0)
        mBind.tvOtherLogin.setText(spannableString)
        mBind.tvOtherLogin.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight keeps a tapped link from flashing a background color.
        mBind.tvOtherLogin.setHighlightColor(Color.TRANSPARENT)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            // Last WeChat step: the token is stored in TokenCache before requestUserInfo, since
            // that request follows it.
            wechatLoginInfo.observe(this@LoginActivity) {
                TokenCache.token = it.token
                mViewModel.requestUserInfo()
            }
            wechatAppId.observe(this@LoginActivity) {
                // openid and unionid are stored before wecharLogin is called so that a bind-phone
                // error can still use them.
                openId = it.openid
                unionid = it.unionid
                mViewModel.wecharLogin("", "", it.openid, it.unionid)//微信登录
            }
            // Stores the user, posts LoginStateMessage(false), posts GuideMessage(true) only when
            // isGuide is false, then opens MainActivity.
            userInfo.observe(this@LoginActivity) { userinfo ->
                UserInfoCache.userInfo = userinfo
                EventBus.getDefault().post(LoginStateMessage(false))
                if (!userinfo.isGuide) {
                    EventBus.getDefault().post(GuideMessage(true))
                }
                MainActivity.startAction(this@LoginActivity)
            }
        }
    }

    /**
     * Only the auth/login request with error code 100232 is handled here, by opening
     * BindPhoneActivity with the saved openid and unionid; every other error goes to the base
     * handler.
     */
    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        if (loadStatusEntity.requestCode == "auth/login") {
            when (loadStatusEntity.errorCode) {
                100232 -> {
                    //绑定手机
                    BindPhoneActivity.startAction(this, openId, unionid)
                }

                else -> {
                    super.onRequestError(loadStatusEntity)
                }
            }
        } else {
            super.onRequestError(loadStatusEntity)
        }

    }

    private fun initDialog() {
        // Tapping outside does not close the dialog, so the user must pick confirm or cancel.
        centerAgreementPrivacyDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterAgreementPrivacyDialog(this)) as CenterAgreementPrivacyDialog
        // Confirming ticks the checkbox first, so later taps skip the dialog, and then resumes the
        // flow saved in type; values other than 1, 2 and 3 only tick the box.
        centerAgreementPrivacyDialog.confirmClick = {
            mBind.cbAgreement.isChecked = true
            when (type) {
                1 -> {
                    PhoneLoginActivity.startAction(this@LoginActivity)
                }

                2 -> {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "login_state"
                    APP.instance.api.sendReq(req)
                }

                3 -> {
                    PasswordLoginActivity.startAction(this@LoginActivity)
                }
            }

        }
        centerAgreementPrivacyDialog.cancleClick = {

        }
    }

    /**
     * Every login action reads this as the single source of agreement consent.
     */
    private fun agreementState(): Boolean {
        return mBind.cbAgreement.isChecked
    }


    override fun onResume() {
        super.onResume()
        isResume = true
        // The status bar is reset on each resume so it stays transparent with dark icons after
        // returning from another screen.
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun onPause() {
        // Cleared before super so no event handled during pausing still counts the screen as in
        // front.
        isResume = false
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxLoginMessage) {
        // First WeChat step: the authorization code from WxLoginMessage is exchanged for openid
        // and unionid, and the wechatAppId observer continues from there.
        mViewModel.getWeChatAppId(event.code)//微信授权码
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JVerifyMessage) {
        // Opens the verification page only when the screen is resumed.
        if (isResume) VerifyUtil.jumpToLoginActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered until the screen is destroyed: WeChat's WxLoginMessage is posted while WeChat
        // covers (stops) this screen. The guard keeps a restart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A second press within 2000 ms closes all activities. For example, a press at
                // 10000 ms with exitTime 0 differs by 10000, so it shows the toast and sets
                // exitTime to 10000; a press at 11500 differs by 1500 and exits.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    toast("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finishAllActivity()
                }
            }
        })
    }


    companion object {
        /**
         * The token defaults to empty, which opens the screen without starting a one-click login.
         */
        fun startAction(context: Context, loginToken: String = "") {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("loginToken", loginToken)
            context.startActivity(intent)
        }
    }
}
