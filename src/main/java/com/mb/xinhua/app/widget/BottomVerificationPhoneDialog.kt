/*
 * Shows a bottom sheet for verifying a phone number by SMS code. It shows the cached user's number
 * masked and pre-fills the input with the full number. "Get code" validates the number, starts a
 * 60-second cooldown and hands the number to `getCodeClick`. "Submit" validates both fields and
 * passes them to `submitClick`. The dialog does no network work itself, and dismissing it cancels
 * the cooldown timer.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.DialogVerificationPhoneBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 手机号验证弹窗
 */
class BottomVerificationPhoneDialog(context: Context) :
    BottomPopupView(context) {

    private lateinit var binding: DialogVerificationPhoneBinding
    /**
     * Held so that `onDismiss` can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Both callbacks default to no-ops, so the caller must assign them before the user taps.
     */
    var getCodeClick: (String) -> Unit = {}
    var submitClick: (phone: String, code: String) -> Unit = { phone, code -> }

    override fun getImplLayoutId(): Int = R.layout.dialog_verification_phone

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogVerificationPhoneBinding.bind(popupImplView)

        // 手机号码中间4位屏蔽为4个星号
        binding.textPhoneNumb.text =
            UserInfoCache.user?.phone?.takeIf { it.length >= 7 }?.let {
                // Replaces indices 3–6, e.g. "13812345678" becomes "138****5678". A null number or
                // one shorter than 7 characters shows an empty string.
                StringBuilder(it).replace(3, 7, "****").toString()
            } ?: ""

        binding.editPhone.setText(UserInfoCache.user?.phone)

        binding.textGetCode.setOnClickListener {
            if (binding.editPhone.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
            } else if (!isValidAccount(binding.editPhone.text.toString().trim())) {
                toast("手机号必须是11位的手机号")
            } else {
                // The cooldown starts before the callback, so the button stays disabled even if
                // sending the code fails.
                startCountDownTimer()
                getCodeClick(binding.editPhone.text.toString().trim())
            }
        }

        binding.textSubmit.setOnClickListener {
            // Checks run in order and only the first failure is toasted: empty phone, empty code,
            // phone format, then code length.
            if (binding.editPhone.text.toString().trim().count() == 0) {
                toast("请输入手机号")
            } else if (binding.editCode.text.toString().trim().count() == 0) {
                toast("请输入验证码")
            } else if (!isValidAccount(binding.editPhone.text.toString().trim())) {
                toast("手机号必须是11位的手机号")
            } else if (binding.editCode.text.toString().trim().length != 6) {
                toast("验证码必须是6位数")
            } else {
                // The dialog stays open here; closing it on success is up to the caller.
                submitClick(
                    binding.editPhone.text.toString().trim(),
                    binding.editCode.text.toString().trim()
                )
            }
        }

        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    private fun startCountDownTimer() {
        binding.textGetCode.isEnabled = false
        // Runs for 60 s with a tick each second, and each tick shows the whole seconds left.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textGetCode.text = "（${millisUntilFinished / 1000}s）"
            }

            override fun onFinish() {
                binding.textGetCode.isEnabled = true
                binding.textGetCode.text = "获取验证码"
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling keeps the ticks and `onFinish` from updating the views after the sheet is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun isValidAccount(account: String): Boolean {
        // Accepts exactly 11 digits starting with 1.
        val regex = Regex("^1\\d{10}$")
        return regex.matches(account)
    }
}
