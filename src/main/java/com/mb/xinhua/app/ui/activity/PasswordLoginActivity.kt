/*
 * Phone-and-password login screen. Text watchers on both fields toggle the login button's enabled
 * state and background, and show or hide each field's clear icon. On tap, the password is SHA-1
 * hashed, lowercased, AES-encrypted and Base64-encoded, then sent with the phone number to
 * loginPassword on the view model. A non-empty token from loginPasswordData is cached and triggers
 * requestUserInfo. The userInfo result is then cached, EventBus messages are posted and
 * MainActivity is started, so navigation happens only after both requests succeed.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.widget.ImageView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.GuideMessage
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.ActivityPasswordLoginBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.greenrobot.eventbus.EventBus

class PasswordLoginActivity : BaseActivity<LoginViewModel, ActivityPasswordLoginBinding>() {
    companion object {
        fun startAction(context: Context) {
            val intent = Intent(context, PasswordLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val regex = "^(?=.*[0-9])(?=.*[a-zA-Z]).{6,18}$".toRegex()

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        mBind.ivBack.setOnClickListener {
            finish()
        }
        // The button starts disabled, and only updateLoginButtonState enables it, once both fields
        // hold text.
        mBind.tvLogin.setEnabled(false)
        mBind.tvLogin.setOnClickListener {
            // The checks run in order, so an empty phone is reported even when the password is
            // also empty.
            if(mBind.etUserPhone.text.isNullOrEmpty()){
                toast("手机号不能为空")
            }else if(mBind.etUserPassword.text.isNullOrEmpty()){
                toast("密码不能为空")
            }else{
                // A password of any length becomes 40 lowercase hex chars. PKCS7 pads those 40
                // bytes to 48 bytes of ciphertext, and Base64.DEFAULT encodes them as 64
                // characters plus a trailing newline.
                mViewModel.loginPassword(mBind.etUserPhone.text.toString(),
                    encrypt(EncryptUtils.encryptSHA1ToString(mBind.etUserPassword.text.toString()).lowercase()))
            }
        }

        setClearButton(mBind.etUserPhone,mBind.imageClean)
        setClearButton(mBind.etUserPassword,mBind.imageClean2)
        // Each field needs its own watcher because an edit to either one can flip the button
        // state.
        mBind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mBind.etUserPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Switches the password field between plain and masked display.
        mBind.cbIsShow.setOnCheckedChangeListener { buttonView, isChecked ->
            visivle(isChecked)
        }
    }

    /**
     * Adds another watcher that shows clearButton only while the field has text. Tapping it
     * empties the field, which fires the watchers again, so the icon hides and login is disabled.
     */
    private fun setClearButton(editText: REditText, clearButton: ImageView) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 显示或隐藏清除按钮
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
     * Runs on every edit of either field. The enabled state gets a two-colour normal background
     * array, and the disabled state gets a single grey.
     */
    private fun updateLoginButtonState() {
        // 检查用户名和密码字段是否不为空
        val isUsernameNotEmpty = mBind.etUserPhone.text!!.isNotEmpty()
        val isPasswordNotEmpty = mBind.etUserPassword.text!!.isNotEmpty()
        // 如果两个字段都不为空，启用登录按钮，否则禁用
        if (isUsernameNotEmpty && isPasswordNotEmpty) {
            val colors = intArrayOf(Color.parseColor("#30B8FF"), Color.parseColor("#0077FF"))
            mBind.tvLogin.helper.setBackgroundColorNormalArray(colors)
            mBind.tvLogin.setEnabled(true)
        } else {
            mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
            mBind.tvLogin.setEnabled(false)
        }
    }


    override fun initObserver() {
        super.initObserver()

        mViewModel.loginPasswordData.observe(this){
            // An empty token counts as a failed login. The token is cached before requestUserInfo
            // is called.
            if(it.token.isNotEmpty()){
                TokenCache.setToken(it.token)
                mViewModel.requestUserInfo()
            }else{
                toast("登录失败")
            }
        }

        // GuideMessage(true) is posted only when isGuide is false, after LoginStateMessage(false).
        // This activity is not finished here.
        mViewModel.userInfo.observe(this){
            UserInfoCache.setUserInfo(it)
            EventBus.getDefault().post(LoginStateMessage(false))
            if(!it.isGuide){
                EventBus.getDefault().post(GuideMessage(true))
            }
            MainActivity.startAction(this)
        }
    }


    /**
     * Uses AES in ECB mode with PKCS7 padding, keyed by the UTF-8 bytes of a fixed string. The
     * ciphertext is Base64-encoded with DEFAULT flags, which add line breaks. Any exception is
     * printed and an empty string is returned.
     */
    fun encrypt(data: String): String{
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding") //算法/模式/补码方式
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(charset("UTF-8")), "AES"))
            return Base64.encodeToString(cipher.doFinal(data.toByteArray(charset("UTF-8"))), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * A null transformation shows plain text. The cursor is moved to the end because changing the
     * transformation method resets the selection.
     */
    private fun visivle(checked: Boolean) {
        mBind.etUserPassword.transformationMethod = if (checked) {
            null
        } else {
            PasswordTransformationMethod.getInstance()
        }
        mBind.etUserPassword.setSelection(mBind.etUserPassword.text!!.length)
    }

    // 使用正则表达式验证账号
    private fun isValidAccount(account: String): Boolean {
        val regex = "^1\\d{10}$".toRegex()
        return account.matches(regex)
    }

    /**
     * Applied in onResume rather than initView, so it runs again each time the activity returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        //白底黑字
        val titleBarBuilder = ImmersionBar.with(this, false)
        titleBarBuilder.transparentStatusBar();
        titleBarBuilder.statusBarDarkFont(true)
        titleBarBuilder.init();
    }
    /**
     * Hides the base toolbar, since this layout has its own back icon, ivBack.
     */
    override fun showToolBar() = false
}
