/*
 * Bottom popup for binding a new phone number: the user enters a number, requests a code and
 * submits both. Input is checked locally before either callback runs. Requesting a code disables
 * the button for a 60-second countdown. The timer is stored so onDismiss can cancel it, and
 * binding is set in initPopupContent before any timer callback runs.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogChangeBindPhoneBinding
import com.wc.bot.lib_base.ext.toast

class BottomChangeBindPhoneDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogChangeBindPhoneBinding
    private var countDownTimer: CountDownTimer? = null

    var getCodeClick: (phone: String) -> Unit = {}
    var submitClick: (phone: String, code: String) -> Unit = { _, _ -> }

    override fun getImplLayoutId(): Int = R.layout.dialog_change_bind_phone

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogChangeBindPhoneBinding.bind(popupImplView)
        
        binding.textGetCode.setOnClickListener {
            val phone = binding.editPhone.text.toString().trim()
            if (phone.isEmpty()) {
                toast("请输入手机号")
            } else if (!isValidAccount(phone)) {
                toast("手机号必须是11位的手机号")
            } else {
                // The countdown starts before getCodeClick, so the button is disabled whatever the
                // caller's request does.
                startCountDownTimer()
                getCodeClick(phone)
            }
        }
        
        binding.textSubmit.setOnClickListener {
            val phone = binding.editPhone.text.toString().trim()
            val code = binding.editCode.text.toString().trim()
            
            // Emptiness is checked before format, so an empty phone field shows the entry prompt
            // rather than the format message.
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            if (!isValidAccount(phone)) {
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            // The trimmed code must be exactly six characters long.
            if (code.length != 6) {
                toast("验证码必须是6位数")
                return@setOnClickListener
            }
            
            submitClick(phone, code)
        }
        
        binding.textCancel.setOnClickListener {
            dismiss()
        }
        
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    private fun startCountDownTimer() {
        binding.textGetCode.isEnabled = false
        // 60000 ms in total with a tick every 1000 ms; integer division truncates, e.g. 59400 ms
        // remaining shows as 59s.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.textGetCode.text = "（${seconds}s）"
            }
            
            // Restores the label and lets the user request a code again.
            override fun onFinish() {
                binding.textGetCode.isEnabled = true
                binding.textGetCode.text = "获取验证码"
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks from writing to the dismissed popup's views.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun isValidAccount(account: String): Boolean {
        // Matches 11 digits starting with 1; ten digits, or input with a leading plus sign and
        // country code, fail.
        val phoneRegex = "^1\\d{10}$".toRegex()
        return phoneRegex.matches(account)
    }
}
