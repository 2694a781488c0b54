/*
 * Shows a centered confirm/cancel dialog for removing a team member. Confirming passes the stored
 * type to confirmClick and closes the dialog; cancelling only closes it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogTeamManagementDeleteBinding

// 会员管理 删除成员
class CenterTMDeleteDialog(context: Context) :
    CenterPopupView(context) {

    var confirmClick: (type: Int) -> Unit = {}
    private lateinit var binding: DialogTeamManagementDeleteBinding
    /**
     * Nothing in this class changes type, so confirmClick receives 1.
     */
    private var type = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_team_management_delete

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogTeamManagementDeleteBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke(type)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
