/*
 * Completes a login by binding a phone number: the two ids passed through startAction are read in
 * initView, the user requests a verification code and types it, and the login click sends phone,
 * code and both ids through wecharLogin. Text watchers keep the clear icons and the login button
 * in step with the two fields. Results arrive through two observers in sequence: a non-empty token
 * is stored and triggers a user-info request, whose result is cached, announced on EventBus and
 * followed by opening MainActivity. The running countdown is held in codeTimer so onDestroy can
 * stop it.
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
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.GuideMessage
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.ActivityBindPhoneBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus

/**
 * 手机号绑定
 */
class BindPhoneActivity : BaseActivity<LoginViewModel, ActivityBindPhoneBinding>() {

    var openId: String = ""//idwx信息
    var unionid: String = ""//idwx信息
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var codeTimer: CountDownTimer? = null
    companion object {
        /**
         * The ids are stored under the keys "id" and "unionid", which initView reads back; the
         * defaults pass empty strings.
         */
        fun startAction(context: Context, id: String = "", unionid: String = "") {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("unionid", unionid)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        openId = intent.getStringExtra("id").toString()
        unionid = intent.getStringExtra("unionid").toString()
        mBind.ivBack.setOnClickListener {
            finish()
        }

        // Starts disabled; updateLoginButtonState enables it once both fields hold text.
        mBind.phoneTvLogin.isEnabled  = false
        // Each field thus carries two watchers: this one toggles its clear icon, and the ones
        // added below update the login button.
        setClearButton(mBind.phoneEtTel,mBind.imageClean)
        setClearButton(mBind.phoneEtCode,mBind.imageClean2)

        //获取验证码
        mBind.phoneTvCode.setOnClickListener {
            if (!isValidAccount(mBind.phoneEtTel.text.toString())) {
                toast("请输入正确得手机号")
            } else {
                // The button is locked straight after the request is issued, without waiting for
                // its result.
                mViewModel.send(mBind.phoneEtTel.text.toString(), 2)
                mBind.phoneTvCode.isEnabled = false
                // 创建倒计时器，60秒倒计时，间隔为1秒
                val countDownTimer = object : CountDownTimer(60000, 1000) {
                    // 每隔一秒执行的操作
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division of the remaining milliseconds, so 59400 ms left shows
                        // (59s).
                        mBind.phoneTvCode.text = "(${millisUntilFinished / 1000}s)"
                    }

                    // 倒计时结束后的操作
                    override fun onFinish() {
                        // Unlocks the button and restores its label once the full 60 seconds have
                        // run out.
                        mBind.phoneTvCode.isEnabled = true
                        mBind.phoneTvCode.text = "获取验证码"
                    }
                }
                // 启动倒计时器
                countDownTimer.start()
                codeTimer = countDownTimer
            }
        }

        // 添加文本变化监听器
        mBind.phoneEtTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

        })

        mBind.phoneEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

        })

        //登录
        mBind.phoneTvLogin.setOnClickListener {
            // The button is only enabled with both fields filled, but the checks run again here in
            // order: empty phone, wrong format, empty code.
            if (mBind.phoneEtTel.text.isNullOrEmpty()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
            if (!isValidAccount(mBind.phoneEtTel.text.toString())) {
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            if (mBind.phoneEtCode.text.isNullOrEmpty()) {
                toast("验证码不能为空")
            } else {
                // The outcome is handled in initObserver through wechatLoginInfo.
                mViewModel.wecharLogin(
                    mBind.phoneEtTel.text.toString(),
                    mBind.phoneEtCode.text.toString(), openId, unionid
                )
            }
        }
    }

    private fun setClearButton(editText: REditText, clearButton: ImageView) {
        // 添加文本变化监听器
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    clearButton.gone()
                } else {
                    clearButton.visible()
                }
            }
        })

        // 设置清除按钮点击事件
        clearButton.setOnClickListener {
            // Clearing fires afterTextChanged, which hides this icon and, through the field's
            // other watcher, disables login again.
            editText.setText("")
        }
    }

    private fun updateLoginButtonState() {
        // Only non-emptiness is checked here; the phone format is checked on click.
        if (!mBind.phoneEtTel.text.isNullOrEmpty() && !mBind.phoneEtCode.text.isNullOrEmpty()) {
            mBind.phoneTvLogin.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
            mBind.phoneTvLogin.isEnabled = true
        } else {
            mBind.phoneTvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C5CAD4"))
            mBind.phoneTvLogin.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the transparent status bar with dark icons is reapplied after
        // returning from other screens.
        ImmersionBar.with(this,false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.wechatLoginInfo.observe(this) {
            // An empty token counts as failure; otherwise the token is stored before
            // requestUserInfo is called, and the flow continues in the userInfo observer.
            if (it.token.isNotEmpty()) {
                TokenCache.setToken(it.token)
                mViewModel.requestUserInfo()
            } else {
                toast("登录失败")
            }
        }
        mViewModel.userInfo.observe(this) {
            // Caches the user, announces the login, posts GuideMessage only when isGuide is false,
            // then opens MainActivity; this activity is not finished here.
            UserInfoCache.setUserInfo(it)
            // 通知登录状态已更新
            EventBus.getDefault().post(LoginStateMessage(true))
            if (!it.isGuide) {
                EventBus.getDefault().post(GuideMessage(true))
            }
            MainActivity.startAction(this)

        }

    }

    private fun isValidAccount(account: String): Boolean {
        // Accepts exactly 11 digits starting with 1: 12345678901 passes, while 1234567890 (ten
        // digits) and 22345678901 fail.
        val pattern = Regex("^1\\d{10}$")
        return pattern.matches(account)
    }

    override fun onDestroy() {
        // Stops any running countdown so its callbacks no longer touch the views after
        // destruction.
        codeTimer?.cancel()
        codeTimer = null
        super.onDestroy()
    }

    override fun showToolBar(): Boolean {
        // No shared toolbar; the layout's own ivBack closes the screen.
        return false
    }
}
