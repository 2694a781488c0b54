package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogPasswordBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 设置密码 / 修改密码弹窗
 * codeClick：获取验证码（调用方给当前手机号发送短信）
 * confirmClick：回调（新密码，验证码），成功后由调用方关闭弹窗
 */
@SuppressLint("ViewConstructor")
class CenterPasswordDialog(context: Context, title: String) : CenterPopupView(context) {

    private lateinit var binding: DialogPasswordBinding
    private var isInitialized = false
    private var mTitle = title
    private var countDownTimer: CountDownTimer? = null

    var codeClick: () -> Unit = {}
    var confirmClick: (String, String) -> Unit = { _, _ -> }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_password
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogPasswordBinding.bind(popupImplView)
        isInitialized = true
        binding.tvTitle.text = mTitle

        binding.cbVisible.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.etPassword, isChecked)
        }
        binding.cbReVisible.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.etRePassword, isChecked)
        }

        binding.tvGainCode.setOnClickListener {
            // The timer starts before the callback, so the button stays disabled for 60 seconds
            // even if the code request fails.
            startCountDownTimer()
            codeClick.invoke()
        }

        binding.tvConfirm.setOnClickListener {
            val password = binding.etPassword.text.toString().trim()
            val rePassword = binding.etRePassword.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            if (password.isEmpty()) {
                toast("请输入密码")
            } else if (rePassword.isEmpty()) {
                toast("请再次输入密码")
            } else if (password != rePassword) {
                toast("两次输入的密码不一致")
            } else if (code.isEmpty()) {
                toast("请输入验证码")
            } else {
                // The dialog stays open; the caller closes it once the password is saved.
                confirmClick.invoke(password, code)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Changes the title, for example to "修改密码" once a password has been set. Before the
     * content exists the title is kept and applied when it is built.
     */
    fun setTitle(title: String) {
        mTitle = title
        if (isInitialized) {
            binding.tvTitle.text = title
        }
    }

    private fun showPassword(editText: EditText, show: Boolean) {
        editText.transformationMethod = if (show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text.toString().length)
    }

    private fun startCountDownTimer() {
        binding.tvGainCode.isEnabled = false
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGainCode.text = "(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                binding.tvGainCode.isEnabled = true
                binding.tvGainCode.text = "获取验证码"
            }
        }.start()
    }

    /**
     * Inputs are cleared on close, so a password typed earlier is not shown again.
     */
    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
        if (!isInitialized) return
        binding.tvGainCode.isEnabled = true
        binding.tvGainCode.text = "获取验证码"
        binding.etPassword.setText("")
        binding.etRePassword.setText("")
        binding.etCode.setText("")
    }
}
