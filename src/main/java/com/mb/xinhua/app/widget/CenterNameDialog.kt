/*
 * Centered dialog for editing the nickname. Content setup wires the clear icon and the two buttons
 * once, and beforeShow refills the field from the cached user on each showing. Confirm trims the
 * text and refuses an empty result with a toast; otherwise it passes the name to confirmClick and
 * closes.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.DialogNicknameBinding
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

/**
 * 修改昵称弹窗
 */
class CenterNameDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogNicknameBinding

    /**
     * Receives the trimmed, non-empty nickname; saving it is left to the caller.
     */
    var confirmClick: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nickname
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogNicknameBinding.bind(popupImplView)
        binding.tvTitle.text = "修改昵称"

        // The clear icon shows only while there is text to clear.
        binding.etName.afterTextChange {
            if (it.isEmpty()) binding.cbReVisible.gone() else binding.cbReVisible.visible()
        }
        // Clearing the text also hides this icon through the text listener above.
        binding.cbReVisible.setOnClickListener {
            binding.etName.setText("")
        }

        binding.tvConfirm.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            if (name.isEmpty()) {
                toast("昵称不能为空")
            } else {
                confirmClick.invoke(name)
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each showing starts from the current nickname, so an edit that was cancelled is not kept.
     */
    override fun beforeShow() {
        super.beforeShow()
        // With no cached user the field starts empty and the clear icon is hidden.
        val nickName = UserInfoCache.user?.nickName ?: ""
        binding.etName.setText(nickName)
        binding.etName.setSelection(nickName.length)
        if (nickName.isEmpty()) binding.cbReVisible.gone() else binding.cbReVisible.visible()
    }
}
