/*
 * Centered dialog with three choices, each opening the document editor for the same taskId; they
 * differ only in the part number passed along.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.ui.activity.DocWebViewActivity

/**
 * 转为文档：选择纪要中的一部分（与详情页的标签序号一致），在编辑器中打开。
 */
class CenterAudioSelectDialog(context: Context, private val taskId: String) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_audio_select

    override fun initPopupContent() {
        super.initPopupContent()
        // Minutes, agenda and to-do map to 1, 2 and 3, passed as a string; each choice closes the
        // dialog after starting the page.
        listOf(R.id.textMinutes to 1, R.id.textAgenda to 2, R.id.textTodo to 3).forEach { (id, audioType) ->
            popupImplView.findViewById<TextView>(id).setOnClickListener {
                DocWebViewActivity.startAction(context, WebType.Audio.type, taskId, audioType.toString())
                dismiss()
            }
        }
    }
}
