/*
 * A bottom popup that collects a phone number and a verification code and hands them to callbacks
 * set by the caller. After the popup layout is inflated, click handlers trim and check the input,
 * show a toast and stop on the first failure. Requesting a code starts a 60-second countdown that
 * disables the request button, and dismissing the popup cancels it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogBindPhoneBinding
import com.wc.bot.lib_base.ext.toast

class BottomBindPhoneDialog(context: Context): BottomPopupView(context) {
    private lateinit var binding: DialogBindPhoneBinding
    private var countDownTimer:CountDownTimer?=null
    /**
     * Called only after the phone passes both checks, and only once the countdown has already
     * started.
     */
    var getCodeClick:(phone:String)->Unit = {}
    var submitClick:(phone:String,code:String)->Unit = { _, _ -> }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_bind_phone
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The binding must be assigned here, because every listener and the countdown read it, and
        // none of them can run before this point.
        binding= DialogBindPhoneBinding.bind(this!!.getPopupImplView())

        binding.textGetCode.setOnClickListener {
            if (binding.editPhone.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if(!isValidAccount(binding.editPhone.text.toString().trim())){
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            // The countdown starts before the callback, so the button is disabled whatever the
            // callback does.
            startCountDownTimer()
            getCodeClick(binding.editPhone.text.toString().trim())
        }

        binding.textSubmit.setOnClickListener {
            if (binding.editPhone.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (binding.editCode.text.toString().trim().isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }

            if(!isValidAccount(binding.editPhone.text.toString().trim())){
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            // Counts characters only, so a code such as "12a456" passes.
            if(binding.editCode.text.toString().trim().length!=6){
                toast("验证码必须是6位数")
                return@setOnClickListener
            }
            submitClick(binding.editPhone.text.toString().trim(),binding.editCode.text.toString().trim())

        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    private fun startCountDownTimer() {
        binding.textGetCode.setEnabled(false)
        // 6000 * 10 is 60,000 ms with a tick every 1,000 ms. The label uses integer division, so
        // 59,999 ms shows 59s.
        countDownTimer = object : CountDownTimer(6000 * 10, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textGetCode.text ="（${millisUntilFinished / 1000}s）"
            }

            override fun onFinish() {
                binding.textGetCode.setEnabled(true)
                binding.textGetCode.text = "获取验证码"
            }
        }
        countDownTimer?.start()
    }
    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops later ticks from updating the closed popup's views.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun isValidAccount(account: String): Boolean {
        // 账户必须是 11 位手机号，且以 1 开头
        val phoneRegex = "^1\\d{10}$"
        return   account.matches(phoneRegex.toRegex())
    }
}
