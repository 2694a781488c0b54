/*
 * Shows a bottom sheet of business payment details whose copy button puts a fixed block of account
 * text on the clipboard, confirms with a toast and closes; the close icon only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogMemberBusinessInfoBinding
import com.wc.bot.lib_base.ext.toast

class BottomMemberBusinessDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogMemberBusinessInfoBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_member_business_info

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberBusinessInfoBinding.bind(popupImplView)

        binding.imageClose.setOnClickListener {
            dismiss()
        }

        binding.textCopy.setOnClickListener {
            // The copied text is fixed here, with a line break between each of its fields.
            ClipboardUtils.copyText("收款账户：000000000000000 \n 收款公司名： 示例科技有限公司\n 开户行名称：示例银行股份有限公司示例支行")
            "复制成功".toast()
            dismiss()
        }
    }
}
