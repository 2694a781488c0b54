/*
 * Runs phone-number login with an SMS code. The user types a phone number and a code, and the
 * login button is enabled only while both fields hold text. Tapping "get code" checks the number,
 * calls mViewModel.send and starts a 60-second countdown that blocks resending. Tapping login
 * checks both fields and calls mViewModel.login. The observers then chain the results: the token
 * is cached and user info is requested, and that info is cached, a LoginStateMessage is posted and
 * MainActivity is opened.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.ActivityPhoneLoginBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 手机号登录
 */
class PhoneLoginActivity : BaseActivity<LoginViewModel, ActivityPhoneLoginBinding>() {

    override fun showToolBar() = false

    private var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Enlarges the back icon's touch area by 100 so the small icon is easier to hit.
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        mBind.ivBack.setOnClickListener {
            finish()
        }
        //edittext输入变化监听
        mBind.tvLogin.isEnabled = false
        // Each field gets this clear-button watcher plus the login-state watcher below, so one
        // keystroke runs both.
        setClearButton(mBind.etUserPhone, mBind.imageClean)
        setClearButton(mBind.etUserCode, mBind.imageClean2)
        // The checks run in a fixed order and stop at the first failure, so only one toast shows;
        // the phone number is checked before the code.
        mBind.tvLogin.setOnClickListener {
            if (mBind.etUserPhone.text.isNullOrEmpty()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
            if (!isValidAccount(mBind.etUserPhone.text.toString())) {
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            if (mBind.etUserCode.text.isNullOrEmpty()) {
                toast("验证码不能为空")
                return@setOnClickListener
            }
            // Only the length is checked here, so any six characters reach mViewModel.login.
            if (mBind.etUserCode.text.toString().length != 6) {
                toast("请输入6位短信验证码")
                return@setOnClickListener
            }
            mViewModel.login(mBind.etUserPhone.text.toString(), mBind.etUserCode.text.toString())
        }
        // afterTextChanged re-checks the button state on every edit, including when the clear
        // button empties the field.
        mBind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })
        mBind.etUserCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })
        // Only the phone number is checked before sending; the code field is ignored.
        mBind.tvGainCode.setOnClickListener {
            if (!isValidAccount(mBind.etUserPhone.text.toString())) {
                toast("手机号输入有误")
                return@setOnClickListener
            }
            mViewModel.send(mBind.etUserPhone.text.toString(), 2)
            // The button stays disabled for the whole countdown, which blocks a second send and a
            // second timer until onFinish runs.
            mBind.tvGainCode.isEnabled = false
            // The total is 60,000 ms with a tick every 1,000 ms; countDownTimer is kept so
            // onDestroy can cancel it.
            countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59,400 ms left shows as "(59s)".
                    mBind.tvGainCode.text = "(%ds)".format(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    mBind.tvGainCode.isEnabled = true
                    mBind.tvGainCode.text = "获取验证码"
                }
            }.start()
        }
    }

    /**
     * Shows the clear icon while the field has text and hides it when the field is empty. A tap
     * sets empty text, which fires every watcher on that field, so the icon hides and the login
     * button turns off.
     */
    private fun setClearButton(editText: REditText, clearButton: ImageView) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 当编辑框内容变化时，更新按钮的显示状态
                if (s!!.isNotEmpty()) {
                    clearButton.visible()
                } else {
                    clearButton.gone()
                }
            }
        })

        clearButton.setOnClickListener {
            editText.setText("")
        }
    }

    /**
     * Both fields must be non-empty. Then the button gets a two-colour normal background and is
     * enabled; otherwise it turns flat grey and disabled.
     */
    private fun updateLoginButtonState() {
        if (mBind.etUserPhone.text!!.isNotEmpty() && mBind.etUserCode.text!!.isNotEmpty()) {
            val colors = intArrayOf(
                Color.parseColor("#30B8FF"),
                Color.parseColor("#0077FF")
            )
            mBind.tvLogin.helper.setBackgroundColorNormalArray(colors)
            mBind.tvLogin.isEnabled = true
        } else {
            mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
            mBind.tvLogin.isEnabled = false
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.loginData.observe(this) {
            // An empty token counts as a failed login. The token is stored before requestUserInfo is
            // called, so that order must be kept.
            if (it.token.isNotEmpty()) {
                TokenCache.setToken(it.token)
                mViewModel.requestUserInfo()
            } else {
                toast("登录失败")
            }
        }
        // This runs only after requestUserInfo succeeds. It does not finish this activity; it only
        // starts MainActivity.
        mViewModel.userInfo.observe(this) {
            UserInfoCache.setUserInfo(it)
            EventBus.getDefault().post(LoginStateMessage(false))
            MainActivity.startAction(this)
        }
        // Only a success toast appears here, because the countdown already began when the button
        // was tapped.
        mViewModel.sendMsg.observe(this) {
            toast("发送成功")
        }
    }


    /**
     * The number must be a 1 followed by exactly ten digits. "12345678901" passes, while
     * "2345678901" and twelve-digit input fail because the pattern is anchored at both ends.
     */
    private fun isValidAccount(account: String): Boolean {
        // 定义一个正则表达式来匹配以1开头的11位数字
        val phonePattern = "^1\\d{10}$"
        return account.matches(phonePattern.toRegex())
    }

    companion object {
        /**
         * Starts the screen with a plain intent, with no extras or flags.
         */
        fun startAction(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies a transparent status bar with dark icons each time the screen returns to the
        // foreground.
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        // Cancels the countdown so that onTick and onFinish do not touch the views after the
        // activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
