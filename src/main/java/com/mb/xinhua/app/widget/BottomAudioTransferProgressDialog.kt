/*
 * Bottom sheet that shows a transfer title, progress and speed, which the caller updates through
 * updateProgress. The cancel button only runs cancelClick and leaves dismissal to the caller.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioTransferProgressBinding

/**
 * 录音传输进度弹窗。
 */
class BottomAudioTransferProgressDialog(context: Context) : BottomPopupView(context) {

    /**
     * Null until initPopupContent binds the layout, so updateProgress and setCancelText calls made
     * before that have no effect.
     */
    private var binding: DialogAudioTransferProgressBinding? = null

    var cancelClick: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_transfer_progress

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioTransferProgressBinding.bind(popupImplView)
        binding?.btnCancel?.setOnClickListener { cancelClick() }
    }

    fun updateProgress(title: String, progress: Int, speed: String) {
        val b = binding ?: return
        b.textTitle.text = title
        b.progressBar.progress = progress
        b.textSpeed.text = speed
    }

    fun setCancelText(text: String) {
        binding?.btnCancel?.text = text
    }
}
