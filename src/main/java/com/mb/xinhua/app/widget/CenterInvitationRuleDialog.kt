/*
 * A center dialog that explains the invitation rules. Its textUrl label works as a copy button,
 * and the close icon dismisses the dialog.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogInvitationRuleBinding
import com.wc.bot.lib_base.ext.toast

class CenterInvitationRuleDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogInvitationRuleBinding
    override fun getImplLayoutId() = R.layout.dialog_invitation_rule

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogInvitationRuleBinding.bind(popupImplView)
        binding.textUrl.setOnClickListener {
            // Copies whatever textUrl currently displays, so the copied value is whatever the
            // layout or other code has set on that label.
            ClipboardUtils.copyText(binding.textUrl.text.toString())
            toast("复制成功")
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }
}
