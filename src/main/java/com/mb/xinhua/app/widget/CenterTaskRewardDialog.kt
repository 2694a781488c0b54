/*
 * Centered popup announcing numb pending task rewards that closes itself after a five-second
 * countdown. The reward button, the close icon and the countdown end all go through dismiss.
 * onDismiss stops the countdown and requests all task rewards, so closing the popup also claims
 * them. Both coroutines run in the host's lifecycleScope, and only when the context is a
 * LifecycleOwner.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.databinding.DialogReceiverTaskRewardBinding
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 一键领取任务奖励
 */
class CenterTaskRewardDialog(context: Context,var numb:Int) : CenterPopupView(context) {

    private lateinit var binding: DialogReceiverTaskRewardBinding
    private var countDownJob: Job? = null // 协程作用域的计时器 Job

    override fun getImplLayoutId(): Int = R.layout.dialog_receiver_task_reward

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogReceiverTaskRewardBinding.bind(popupImplView)
        binding.textContent.text = "你有"+numb+"份任务奖励待领取"
        // 启动倒计时
        startCountDown()
        // 立即领取
        binding.textReward.setOnClickListener {
            dismiss()
        }
        // 关闭 dialog
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Shows 5 down to 1 with a one-second delay after each, so dismiss fires about five seconds
     * after start. If the context is not a LifecycleOwner, the job stays null and the popup never
     * closes itself.
     */
    private fun startCountDown() {
        // 用宿主的 lifecycleScope 来启动协程，使它和宿主生命周期绑定
        countDownJob = (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // 启动计时器
            for (time in 5 downTo 1) {
                binding.textCurrentTime.text = "${time}秒后自动领取"
                delay(1000) // 每1秒执行一次
            }
            // 倒计时结束后执行的操作
            dismiss()

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops a countdown that is still running so it cannot call dismiss again.
        countDownJob?.cancel()
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // 领取失败时记录错误
            try {
                // Launched in the host's scope, so the request continues after the popup closes; a
                // failure is only logged and no toast is shown.
                UserRepository.getAllTaskReward().await()
                toast("领取成功")

            } catch (e: Exception) {
                logE(e.message)
            }
        }

    }

}
