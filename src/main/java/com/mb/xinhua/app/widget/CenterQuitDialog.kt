/*
 * Provides a two-button confirmation popup whose title and button labels come from the
 * constructor. Confirm runs confirmClick and then dismisses, while cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogQuitBinding

class CenterQuitDialog(context: Context,private val title: String,private val cancel: String = "取消",private val confirm: String = "确定") : CenterPopupView(context) {

    private lateinit var binding: DialogQuitBinding

    /**
     * Defaults to a no-op, so confirming without assigning it just closes the dialog.
     */
    var confirmClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_quit
    }


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogQuitBinding.bind(popupImplView)

        binding.tvTitle.text = title
        binding.tvCancel.text = cancel
        binding.tvConfirm.text = confirm

        binding.tvConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

    }
}
