/*
 * Bottom popup offering edit, delete, share and cancel actions for a document. The binding is
 * attached in initPopupContent. Each action button runs its matching callback and then dismisses,
 * while cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogDocOperateBinding

class DocActionDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogDocOperateBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doc_operate
    }

    /**
     * These default to no-ops and are read at click time, so they can be assigned any time before
     * a click; an unset action just closes the popup.
     */
    var editDocClick: () -> Unit = {}
    var deleteDocClick: () -> Unit = {}
    var shareDocClick: () -> Unit = {}

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogDocOperateBinding.bind(popupImplView)
        binding.textEdit.setOnClickListener {
            editDocClick.invoke()
            dismiss()
        }
        binding.textDelete.setOnClickListener {
            deleteDocClick.invoke()
            dismiss()
        }
        binding.textShare.setOnClickListener {
            shareDocClick.invoke()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }
}
