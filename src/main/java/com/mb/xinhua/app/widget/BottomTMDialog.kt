/*
 * Bottom sheet popup for team member actions, where each action button runs a caller-supplied
 * callback and then dismisses the sheet. Callers assign the lambda fields and then call setType to
 * choose which buttons show. setType builds the view binding on its first call so the views can be
 * used before the popup content is otherwise initialised. The cancel text only dismisses the
 * sheet.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogTeamManagementBinding
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class BottomTMDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_team_management
    }

    /**
     * Stays true until setType has run initPopupContent once, so later setType calls skip binding
     * the layout again.
     */
    var isFirst = true
   private lateinit var binding: DialogTeamManagementBinding
    /**
     * Callbacks default to no-ops, so a button whose callback was never assigned just dismisses
     * the sheet.
     */
    var tvSetMember: () -> Unit = {}
    var tvSetConservator: () -> Unit = {}
    var tvDelete: () -> Unit = {}
    var tvAgainInvite: () -> Unit = {}
    var tvCancelInvite: () -> Unit = {}


    override fun initPopupContent() {
        super.initPopupContent()
        // The binding is assigned only here, so setType cannot touch any view until this has run.
        binding = DialogTeamManagementBinding.bind(popupImplView)
        binding.tvDelete.setOnClickListener {
            tvDelete.invoke()
            dismiss()
        }
        binding.tvSetMember.setOnClickListener {
            tvSetMember.invoke()
            dismiss()
        }
        binding.tvSetConservator.setOnClickListener {
            tvSetConservator.invoke()
            dismiss()
        }
        binding.tvAgainInvite.setOnClickListener {
            tvAgainInvite.invoke()
            dismiss()
        }
        binding.tvCancelInvite.setOnClickListener {
            tvCancelInvite.invoke()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 1、未委派 -- 删除
     * 2、队员 -- 成员 、 取消
     * 3、普通成员 -- 队员 、 取消
     * 4、重新邀请 和 取消邀请
     */
    fun setType(type: Int) {
        if (isFirst) {
            initPopupContent()
            isFirst = false
        }
        // Example: type 2 shows set-member and delete and hides the invite row. A value outside 1
        // to 4 matches no branch and leaves visibility as it was.
        when (type) {
            1 -> {
                binding.tvSetMember.gone()
                binding.tvSetConservator.gone()
                binding.tvDelete.visible()
                binding.llInvite.gone()
            }

            2 -> {
                binding.tvSetMember.visible()
                binding.tvSetConservator.gone()
                binding.tvDelete.visible()
                binding.llInvite.gone()
            }

            3 -> {
                binding.tvSetMember.gone()
                binding.tvSetConservator.visible()
                binding.tvDelete.visible()
                binding.llInvite.gone()
            }

            4 -> {
                binding.tvSetMember.gone()
                binding.tvSetConservator.gone()
                binding.tvDelete.gone()
                binding.llInvite.visible()
            }
        }
    }


}
