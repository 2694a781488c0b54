/*
 * Warns that the remaining transcription quota is shorter than an audio file, showing both
 * durations as hh:mm:ss. The buy and service buttons forward to callbacks without closing the
 * dialog. Only the close icon dismisses it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioTimeLowBinding

/**
 * fileTime and userQuota are both read as seconds by formatTime.
 */
class CenterAudioTimeLowDialog(
    context: Context,
    var fileTime: Int,
    var userQuota: Int,
) : CenterPopupView(context) {

    private lateinit var binding: DialogAudioTimeLowBinding
    var confirmClick: (String) -> Unit = {}
    var toBuyClick: () -> Unit = {}

    var toServiceClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_time_low
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogAudioTimeLowBinding.bind(popupImplView)
        binding.textFileTime.text = "剩余转写时长不足，音频时长：${formatTime(fileTime)}"
        binding.textUserTime.text = "剩余转写时长：${formatTime(userQuota)}"

        // Neither this listener nor the one below calls dismiss, so the dialog stays open until
        // the caller closes it or the user taps the close icon.
        binding.tvConfirm.setOnClickListener {
            toBuyClick.invoke()
        }
        binding.tvCancel.setOnClickListener {
            toServiceClick.invoke()
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * For example, 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 5 seconds, so the
     * result is "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
     */
    private fun formatTime(timeInSeconds: Int): String {
        val hours = timeInSeconds / 60 / 60
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
