/*
 * Splash screen that decides where a launch goes. initView resets the stored login state, then
 * either shows the consent dialog (until accepted, saved as the isAgreement preference) or, once
 * accepted, registers for EventBus, requests user info when a token exists and starts
 * countDownJump. Three paths race to leave the screen: the countdown's onFinish, the userInfo
 * observer and a JVerifyMessage event. The observer and event handler cancel the shared timer
 * before navigating, so onFinish cannot open a second screen. countDownJump sends the bootstrap
 * requests once, guarded by isBootStrap.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.JVerifyMessage
import com.mb.xinhua.app.databinding.ActivitySplashBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity<LoginViewModel, ActivitySplashBinding>() {
    /**
     * Countdown created by countDownJump; cancelled by every path that leaves early, including
     * onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Set once bootStrap and touristSave have been sent, so onTick does not send them again after
     * countDownJump already did.
     */
    var isBootStrap: Boolean = false


    override fun initView(savedInstanceState: Bundle?) {
        // Skip button: stops the countdown, then routes to login when no token is cached and to
        // the main screen otherwise.
        mBind.textSecond.setOnClickListener {
            timer?.cancel()
            val token = TokenCache.token
            if (token.isNullOrEmpty()) {
                // 去登录
                LoginActivity.startAction(this)
            } else {
                MainActivity.startAction(this)
            }
        }
        SPUtils.getInstance().put("login_state_key", 0)
        // Consent not yet given: show the consent dialog. Otherwise take the normal start-up path
        // in the else branch.
        if (!SPUtils.getInstance().getBoolean("isAgreement", false)) {
            val msg = "\t\t\t\t请你务必审慎阅读、充分理解“服务条款”和“隐私政策”各条款，包括但不限于:为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                    "\t\t\t\t你可阅读《服务条款》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。"
            val span1 = SpannableString(msg)
            val span2 = ForegroundColorSpan(resources.getColor(R.color.color_0077FF));
            // Each bracketed title is 6 characters including 《 and 》, so startIndex + 6 ends
            // exactly after the closing bracket.
            val startIndex = msg.indexOf("《服务条款》")
            val endIndex = startIndex + 6;
            span1.setSpan(span2, startIndex, endIndex, 0)


            val privacyStart = msg.indexOf("《隐私政策》")
            val privacyEnd = privacyStart + 6;
            span1.setSpan(span2, privacyStart, privacyEnd, 0)

            // Link spans open the terms screen and the privacy page; updateDrawState keeps the
            // link colour and removes the underline.
            val clickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@SplashActivity, AgreementActivity::class.java))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_0077FF)
                    ds.isUnderlineText = false // 去除下划线
                }
            }

            val privacyClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivacyActivity.startAction(
                        this@SplashActivity,
                        "隐私协议",
                        "https://agreement.example/user_agreement/privacy_policy.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_0077FF)
                    ds.isUnderlineText = false // 去除下划线
                }
            }

            span1.setSpan(clickSpan, startIndex, endIndex, 0)
            span1.setSpan(privacyClickSpan, privacyStart, privacyEnd, 0)

            // Back and outside touches cannot dismiss the dialog, so the user must press a button.
            // Confirm (同意并接受) starts the app; cancel (拒绝) opens the stricter prompt in TipsShow.
            XPopup.Builder(this)
                .dismissOnBackPressed(false) // 点击返回键是否关闭弹窗
                .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                .asConfirm("服务条款和隐私政策", span1, "拒绝", "同意并接受", {
                    eventRegisterd()
                    // Persisted so that later launches skip the dialog and take the else branch.
                    SPUtils.getInstance().put("isAgreement", true)
                    APP.instance.wechatInit()
                    countDownJump()
                }, {

                    TipsShow()

                }, false, R.layout.popup_center_config_agreement)
                .show()
        } else {

            // Consent already given: subscribe before anything can post a JVerifyMessage.
            eventRegisterd()
            if (!TokenCache.token.isNullOrEmpty()) {
                // With a stored token, a user-info reply leaves early through initObserver; a
                // failed reply deletes the token in onRequestError.
                mViewModel.requestUserInfo()
            }
            countDownJump()
            // Without a token and with isJVerify true, go to login at once and cancel the timer
            // just started, so onFinish does not open login a second time.
            if (TokenCache.token.isNullOrEmpty()) {

                if (APP.instance.isJVerify()) {
                    timer?.cancel()
                    LoginActivity.startAction(this@SplashActivity)
                    finish()
                }
            }
        }
    }


    /**
     * Checks isRegistered first because EventBus throws when the same subscriber registers twice;
     * this method is called from several consent paths.
     */
    public fun eventRegisterd() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Second chance after a refusal: it has the same link spans and confirm actions as the first
     * dialog, but its cancel button finishes the activity.
     */
    private fun TipsShow() {
        val msg = "进入应用前，你需先同意《服务条款》和《隐私政策》，否则将退出应用。"
        val span1 = SpannableString(msg)
        val span2 = ForegroundColorSpan(resources.getColor(R.color.color_0077FF));
        val startIndex = msg.indexOf("《服务条款》")
        val endIndex = startIndex + 6;
        val privacyStart = msg.indexOf("《隐私政策》")
        val privacyEnd = privacyStart + 6;
        span1.setSpan(span2, startIndex, endIndex, 0)
        span1.setSpan(span2, privacyStart, privacyEnd, 0)

        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@SplashActivity, AgreementActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0077FF)
                ds.isUnderlineText = false // 去除下划线
            }
        }

        val privacyClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.startAction(
                    this@SplashActivity,
                    "隐私协议",
                    "https://agreement.example/user_agreement/privacy_policy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0077FF)
                ds.isUnderlineText = false // 去除下划线
            }
        }

        span1.setSpan(clickSpan, startIndex, endIndex, 0)
        span1.setSpan(privacyClickSpan, privacyStart, privacyEnd, 0)

        XPopup.Builder(this)
            .dismissOnBackPressed(false) // 点击返回键是否关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
            .asConfirm(
                "确认提示",
                span1,
                "退出应用",
                "同意并继续",
                {
                    eventRegisterd()
                    SPUtils.getInstance().put("isAgreement", true)
                    APP.instance.wechatInit()
                    countDownJump()
                },
                {
                    finish()
                },
                false,
                R.layout.popup_center_config_agreement
            )
            .show()
    }


    override fun initObserver() {
        super.initObserver()
        // A user-info reply wins the race: cancel the countdown, cache the user, then open the
        // main screen.
        mViewModel.userInfo.observe(this) {
            timer?.cancel()
            UserInfoCache.userInfo = it
            MainActivity.startAction(this)
            finish()
        }
    }

    /**
     * 请求错误
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only a failed user/info request is handled. Dropping the token makes the countdown's
        // onFinish route to login instead of the main screen.
        when (loadStatus.requestCode) {
            "user/info" -> {
                TokenCache.deleteToken()
            }

        }
    }



    /**
     * Delivered on the main thread. A true message cancels the countdown and sends the user to
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JVerifyMessage) {
        if (event.message) {
            timer?.cancel()
            LoginActivity.startAction(this@SplashActivity)
            finish()
        }
    }

    override fun showToolBar() = false


    override fun onResume() {
        super.onResume()
        // Applied on every resume: transparent status bar with dark status-bar icons.
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }


    /**
     * Sends the bootstrap requests now if the device id is known; otherwise onTick retries them on
     * each tick until it is. Then it runs a 5 s countdown that routes by token when it ends.
     */
    private fun countDownJump() {
        if (APP.deviceUnique.isNotEmpty()) {
            // For channels containing the fixed marker, the BDConvert SDK is initialised on a
            // background thread.
            if (APP.channel.contains("zijiexxladapp")) {
                Thread {
                    val builder = BDConvertConfig()
                    builder.enableLog = true
                    //启动SDK
                    BDConvert.init(application, builder)

                }.start()
            }
            mViewModel.bootStrap()
            mViewModel.touristSave()
            isBootStrap = true
        }


        mBind.textSecond.gone()
        // 设置倒计时效果
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isBootStrap) {
                    if (APP.deviceUnique.isNotEmpty()) {
                        if (APP.channel.contains("zijiexxladapp")) {
                            Thread {
                                val builder = BDConvertConfig()
                                builder.enableLog = true
                                //启动SDK
                                BDConvert.init(application, builder)

                            }.start()
                        }
                        mViewModel.bootStrap()
                        mViewModel.touristSave()
                        isBootStrap = true
                    }
                }
                mBind.textSecond.text =
                    "跳过广告 ${((millisUntilFinished / 1000) + 1)}"
            }

            override fun onFinish() {
                val token = TokenCache.token
                if (token.isNullOrEmpty()) {
                    // 去登录
                    LoginActivity.startAction(this@SplashActivity)
                } else {
                    MainActivity.startAction(this@SplashActivity)
                }
                // Finishing removes the splash from the back stack.
                finish()
            }
        }.start()
    }


    override fun onDestroy() {
        // Cancelled before destruction so onFinish cannot launch a screen from a destroyed
        // activity.
        timer?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
