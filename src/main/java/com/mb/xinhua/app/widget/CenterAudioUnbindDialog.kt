/*
 * Asks the user to confirm an unbind, with an option row that toggles a flag and a confirm button
 * locked for five seconds. Setup binds the views, draws the radio state and starts the countdown.
 * The timer's onFinish unlocks confirm, and only then does a tap pass the flag to confirmClick and
 * close. Cancel closes without calling back, and detaching from the window stops the timer.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioUnbindConfirmBinding
import kotlin.ranges.coerceAtLeast

class CenterAudioUnbindDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogAudioUnbindConfirmBinding

    /**
     * Receives the option row's checked state, and is called only from an unlocked confirm tap.
     */
    var confirmClick: (Boolean) -> Unit = {}

    private var countDownTimer: CountDownTimer? = null
    private var isChecked = false
    /**
     * Gates the confirm tap: it is set false when the countdown starts and true only in onFinish.
     */
    private var canConfirm = false

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_unbind_confirm

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogAudioUnbindConfirmBinding.bind(popupImplView)

        // Both calls use binding, so they must follow bind; the radio starts unchecked.
        updateRadioState()
        startCountDown()

        binding.linearOption.setOnClickListener {
            isChecked = !isChecked
            updateRadioState()
        }

        binding.textCancel.setOnClickListener {
            dismiss()
        }

        binding.textConfirm.setOnClickListener {
            if (!canConfirm) return@setOnClickListener
            confirmClick(isChecked)
            dismiss()
        }
    }

    private fun updateRadioState() {
        binding.imageRadio.setImageResource(
            if (isChecked) {
                R.mipmap.ic_audio_radio_checked
            } else {
                R.mipmap.ic_audio_radio_uncheck
            }
        )
    }

    private fun startCountDown() {
        // Cancelling an earlier timer keeps two countdowns from updating the label at once if this
        // runs again.
        countDownTimer?.cancel()
        canConfirm = false
        binding.textConfirm.text = "确定（5s）"
        binding.textConfirm.setTextColor(Color.parseColor("#A8C5FF"))

        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds so the label counts from 5 down to 1: 4990 ms gives 5
                // and 1 ms gives 1, and coerceAtLeast keeps it from showing 0.
                val second = ((millisUntilFinished + 999) / 1000).toInt().coerceAtLeast(1)
                binding.textConfirm.text = "确定（${second}s）"
            }

            override fun onFinish() {
                canConfirm = true
                binding.textConfirm.text = "确定"
                binding.textConfirm.setTextColor(Color.parseColor("#2366FF"))
            }
        }.start()
    }

    /**
     * Cancelling before super stops further ticks or a finish from touching a detached popup, and
     * clearing the field lets startCountDown begin fresh.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }
}
