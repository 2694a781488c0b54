/*
 * Bottom popup with four buttons: rename the space, manage members, delete the space, or cancel.
 * Each action button runs its assigned callback and then dismisses the popup; cancel only
 * dismisses. The callbacks default to no-ops, so a tap before assignment just closes the popup.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogMySpaceOperateBinding

@SuppressLint("ViewConstructor")
class MySpaceActionDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogMySpaceOperateBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_my_space_operate

    var editSpaceNameClick: () -> Unit = {}
    var managerMemberClick: () -> Unit = {}
    var deleteSpaceClick: () -> Unit = {}

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMySpaceOperateBinding.bind(popupImplView)
        binding.tvUpdateName.setOnClickListener {
            editSpaceNameClick()
            dismiss()
        }
        binding.textDelete.setOnClickListener {
            deleteSpaceClick()
            dismiss()
        }
        binding.tvManageMember.setOnClickListener {
            managerMemberClick()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }
}
