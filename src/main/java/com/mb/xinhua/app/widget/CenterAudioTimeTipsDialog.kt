/*
 * Shows a centered popup about transcription time, worded from the type and time passed in. When
 * the content is set up, type and time pick the message, the continue button is shown, and each
 * action button reports a code through textClick before closing. textClick is read only when a
 * button is tapped, so it can be assigned any time before then.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioTimeTipBinding
import com.wc.bot.lib_base.ext.visible

/**
 * Description: type 0=时长用尽  其他=剩余时长
 */
class CenterAudioTimeTipsDialog(
    context: Context,
    var type: Int,
    var time: Int = 0,
    private val continueText: String? = null,
) : CenterPopupView(context) {
    private lateinit var binding: DialogAudioTimeTipBinding

    /**
     * Receives 1 for tvBuy, 2 for tvLXKF and 3 for tvContinue; the close image dismisses without
     * calling it.
     */
    var textClick: (Int) -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_time_tip

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioTimeTipBinding.bind(popupImplView)
        if (type == 0) {
            binding.textContent.text = "您的转写时长已用尽，可以正常录音但无法进行实时转写，请知晓"
            binding.viewContinue.visible()
            binding.tvContinue.visible()
            // A null continueText falls back to this default label, while the other branch keeps
            // the layout's own label when continueText is null or empty.
            binding.tvContinue.text = continueText ?: "继续录制"
        } else {
            // time counts seconds: under 60 shows the seconds, otherwise whole minutes with the
            // remainder dropped, so 45 shows 45 seconds and 130 shows 2 minutes.
            if (time / 60 <= 0) {
                binding.textContent.text = "当前剩余时长仅有${time % 60}秒钟，请及时购买"
            } else {
                binding.textContent.text = "当前剩余时长仅有${time / 60}分钟，请及时购买"
            }
            binding.viewContinue.visible()
            binding.tvContinue.visible()
            if (!continueText.isNullOrEmpty()) {
                binding.tvContinue.text = continueText
            }
        }
        binding.tvBuy.setOnClickListener {
            textClick.invoke(1)
            dismiss()
        }
        binding.tvLXKF.setOnClickListener {
            textClick.invoke(2)
            dismiss()
        }
        binding.tvContinue.setOnClickListener {
            textClick.invoke(3)
            dismiss()
        }
        binding.imageClose.setOnClickListener { dismiss() }
    }

    private fun formatTime(milliseconds: Int): String {
        val hours = milliseconds / 60 / 60
        val minutes = milliseconds % 3600 / 60
        val seconds = milliseconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

}
