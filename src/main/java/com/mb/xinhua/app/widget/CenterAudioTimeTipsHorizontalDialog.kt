/*
 * Shows a centered popup with the same type- and time-driven message as the other time-tip dialog,
 * but offers only a cancel and a confirm button. Each of these calls its own callback and then
 * dismisses, while the close image only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioTimeTipHorizontalBinding

/**
 * Description: type 0=时长用尽  其他=剩余时长
 */
class CenterAudioTimeTipsHorizontalDialog(
    context: Context,
    var type: Int,
    var time: Int = 0,
    private val continueText: String? = null,
) : CenterPopupView(context) {
    private lateinit var binding: DialogAudioTimeTipHorizontalBinding

    /**
     * Both callbacks are read at tap time, so they can be set after construction; tvCancel fires
     * cancelClick and tvKnow fires confirmClick.
     */
    var cancelClick: () -> Unit = {}
    var confirmClick: () -> Unit = {}


    override fun getImplLayoutId(): Int = R.layout.dialog_audio_time_tip_horizontal

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioTimeTipHorizontalBinding.bind(popupImplView)
        if (type == 0) {
            binding.textContent.text = "您的转写时长已用尽，可以正常录音但无法进行实时转写，请知晓"
        } else {
            // time counts seconds: under 60 shows the seconds, otherwise whole minutes, so 59
            // shows 59 seconds and 119 shows 1 minute.
            if (time / 60 <= 0) {
                binding.textContent.text = "当前剩余时长仅有${time % 60}秒钟，请及时购买"
            } else {
                binding.textContent.text = "当前剩余时长仅有${time / 60}分钟，请及时购买"
            }
        }
        binding.tvCancel.setOnClickListener {
            cancelClick.invoke()
            dismiss()
        }
        binding.tvKnow.setOnClickListener {
            confirmClick.invoke()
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
