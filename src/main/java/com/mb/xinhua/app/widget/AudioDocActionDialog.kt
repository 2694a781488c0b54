/*
 * A bottom popup sheet that shows up to five document actions and a cancel button. Callers assign
 * the click lambdas and the show flags before the popup builds its content, because
 * initPopupContent reads the flags only once, through updateOptions. Each action button runs its
 * lambda and then dismisses the popup. The dividers are worked out from which items end up
 * visible.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioDocOperateBinding

/**
 * 录音文档更多操作弹层。
 */
class AudioDocActionDialog(context: Context) : BottomPopupView(context) {
    /**
     * Every action lambda defaults to a no-op, so tapping an action that was never assigned still
     * closes the popup.
     */
    var editDocClick: () -> Unit = {}
    var transferDocClick: () -> Unit = {}
    var generateDocClick: () -> Unit = {}
    var deleteDocClick: () -> Unit = {}
    var exportDocClick: () -> Unit = {}

    /**
     * 是否展示“编辑”。
     */
    var showEdit: Boolean = false

    /**
     * 是否展示“转写”入口。
     */
    var showTransfer: Boolean = false

    /**
     * 是否展示“生成”入口。
     */
    var showGenerate: Boolean = false

    /**
     * 是否展示“导出”入口。
     */
    var showExport: Boolean = false

    /**
     * 是否展示“删除”，默认可见。
     */
    var showDelete: Boolean = true

    /**
     * Bound in initPopupContent, so reading it before the popup content is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAudioDocOperateBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_doc_operate

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioDocOperateBinding.bind(popupImplView)
        // The show flags are applied only here, so changing them after the content is initialised
        // does not update the layout.
        updateOptions()
        binding.textEdit.setOnClickListener {
            // 点击“编辑”后回调并关闭弹窗。
            editDocClick()
            // The callback runs while the popup is still showing, and dismiss is called only after
            // the callback returns.
            dismiss()
        }
        binding.textTransfer.setOnClickListener {
            // 点击“转写”后回调并关闭弹窗。
            transferDocClick()
            dismiss()
        }
        binding.textGenerate.setOnClickListener {
            // 点击“生成”后回调并关闭弹窗。
            generateDocClick()
            dismiss()
        }
        binding.textDelete.setOnClickListener {
            // 点击“删除”后回调并关闭弹窗。
            deleteDocClick()
            dismiss()
        }
        binding.textExport.setOnClickListener {
            // 点击“导出”后回调并关闭弹窗。
            exportDocClick()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            // 取消按钮不拦截，直接关闭弹窗。
            dismiss()
        }
    }

    /**
     * 根据各开关动态显示可用操作与分割线。
     */
    private fun updateOptions() {
        binding.textEdit.isVisible = showEdit
        binding.textTransfer.isVisible = showTransfer
        binding.textGenerate.isVisible = showGenerate
        binding.textExport.isVisible = showExport
        binding.textDelete.isVisible = showDelete

        // The divider at index i belongs to the option at index i, and this list order decides
        // which options count as following one another; the last option has no divider.
        val optionViews = listOf<TextView>(
            binding.textEdit,
            binding.textTransfer,
            binding.textGenerate,
            binding.textExport,
            binding.textDelete
        )
        val dividers = listOf(
            binding.viewEdit,
            binding.viewTransfer,
            binding.viewGenerate,
            binding.viewExport
        )

        // 分割线显示规则：仅当“当前项可见 且 后续仍有可见项”时才显示。
        // 因此当隐藏末尾项（例如 showDelete=false）时，倒数第二项对应的分割线也必须隐藏。
        dividers.forEachIndexed { index, divider ->
            val current = optionViews[index]
            // For example, with only showEdit and showDelete true, viewEdit is shown because
            // delete follows it, and the other three dividers are hidden because their own items
            // are hidden; with only showEdit true, viewEdit is hidden too.
            divider.isVisible = current.isVisible && optionViews.drop(index + 1).any { it.isVisible }
        }
    }
}
