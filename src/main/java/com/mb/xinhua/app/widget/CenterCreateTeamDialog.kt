/*
 * Center dialog for naming a new team. It fills in a name built from the cached user and shows a
 * live length counter. Create passes a non-empty name to confirmClick before closing.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.DialogCreateTeamBinding
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast

class CenterCreateTeamDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogCreateTeamBinding

    var confirmClick: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_team
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCreateTeamBinding.bind(popupImplView)
        binding.etName.afterTextChange {
            // The counter shows the current length over a limit of 16; for example, 5 characters
            // shows 5/16.
            binding.tvTextNum.text = "${it.length}/16"
        }

        // Default team name: nickname, otherwise the masked phone number
        val textDefault = if (!UserInfoCache.user?.nickName.isNullOrEmpty()){
            UserInfoCache.user!!.nickName
        }else{
            // For a phone of at least 7 characters, indices 3 to 6 become four asterisks, so an
            // 11-digit number keeps its first 3 and last 4 digits. A shorter or missing phone
            // gives an empty prefix, which leaves only the suffix.
            UserInfoCache.user?.phone?.takeIf { it.length >= 7 }?.let { phone ->
                StringBuilder(phone).replace(3, 7, "****").toString()
            } ?: ""
        }
        binding.etName.setText("${textDefault}的团队")

        binding.tvCreate.setOnClickListener {
            if (binding.etName.text.toString().isNotEmpty()) {
                confirmClick.invoke(binding.etName.text.toString())
                dismiss()
            } else {
                toast("团队名称不能为空")
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }


    override fun onDismiss() {
        super.onDismiss()
    }
}
