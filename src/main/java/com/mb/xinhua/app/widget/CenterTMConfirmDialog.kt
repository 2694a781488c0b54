/*
 * Shows a centered XPopup dialog asking whether to change a member's admin role, with the message
 * chosen by setType. Confirming passes the stored type to confirmClick and closes the dialog;
 * cancelling only closes it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogTeamManagementConfirmBinding

// 设置管理员
class CenterTMConfirmDialog(context: Context) :
    CenterPopupView(context) {

    var isFirst = true
    var confirmClick: (type: Int) -> Unit = {}
    private lateinit var binding: DialogTeamManagementConfirmBinding
    private var type = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_team_management_confirm

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogTeamManagementConfirmBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke(type)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    //        type=1 管理员设置为普通成员
    //        其他 成员设置为管理员
    fun setType(type: Int) {
        // The first call binds the layout here so that binding exists before tvMessage is written;
        // isFirst then stops later calls from binding it again.
        if (isFirst) {
            initPopupContent()
            isFirst = false
        }
        this.type = type
        binding.tvMessage.text = if (type== 1 ) "确认将该管理员设置为普通成员？" else "确认将该成员设置为管理员？"
    }
}
