/*
 * Bottom sheet with two actions, exit the space or cancel. Tapping exit calls exitSpaceClick
 * before the dismiss; tapping cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogOtherSpaceOperateBinding

class OtherSpaceActionDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogOtherSpaceOperateBinding

    var exitSpaceClick: () -> Unit = { }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_other_space_operate
    }


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogOtherSpaceOperateBinding.bind(popupImplView)

        initClick()
    }

    private fun initClick() {
        // The host callback runs first, while the sheet is still showing.
        binding.tvExitSpace.setOnClickListener {
            exitSpaceClick()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }

}
