/*
 * Shows the text passed as content in a centered tip popup; both the close icon and the submit
 * button just dismiss it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogBuyGiveTipsBinding

/**
 * 购买赠送提示
 */
class CenterBuyGiveTipDialog(context: Context,var content:String):CenterPopupView(context){
    private lateinit var binding: DialogBuyGiveTipsBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_buy_give_tips
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogBuyGiveTipsBinding.bind(popupImplView)
        // The text is copied into the view once, here; this class pushes no later change of
        // content to the view.
        binding.textContent.text = content
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textSubmit.setOnClickListener {
            dismiss()
        }

    }
}
