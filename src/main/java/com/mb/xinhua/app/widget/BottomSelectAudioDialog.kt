/*
 * Bottom sheet that states the file limits and audio formats and offers two actions. Each button
 * runs its callback first and then dismisses the popup, so the caller's handler runs while the
 * sheet is still showing.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogSelectAudioInfoBinding

@SuppressLint("ViewConstructor")
class BottomSelectAudioDialog(
    context: Context,
    var quota: Int,
) : BottomPopupView(context) {

    private lateinit var binding: DialogSelectAudioInfoBinding

    var confirmClick: () -> Unit = {}

    var aiCardClick:() -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_audio_info
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSelectAudioInfoBinding.bind(popupImplView)
        binding.textInfo.text = "单个文件最大100m，最长3小时\n支持的音频格式：mp3、 wav、 m4a、 aac"
        binding.textCopy.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        binding.textAiCard.setOnClickListener {
            aiCardClick.invoke()
            dismiss()
        }
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds, so 3725 gives 01:02:05. Hours do
     * not wrap at 24, so 90000 gives 25:00:00.
     */
    fun formatSeconds(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

}
