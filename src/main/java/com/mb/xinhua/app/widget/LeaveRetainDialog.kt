/*
 * Centered popup that loads the image at url and offers two actions: close the popup, or finish
 * the hosting Activity.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogLeaveRetainBinding
import com.wc.bot.lib_base.ext.load

class LeaveRetainDialog(context: Context, var url: String)  : CenterPopupView(context) {
    private lateinit var binding: DialogLeaveRetainBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_leave_retain

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogLeaveRetainBinding.bind(popupImplView)

        binding.image.load(url)

        binding.imageDismiss.setOnClickListener {
            dismiss()
        }
        // Casts context to Activity, so this dialog must be built with an Activity context; any
        // other context throws ClassCastException on this tap.
        binding.imageFinish.setOnClickListener {
            (context as Activity).finish()
        }

    }


    override fun onDismiss() {
        super.onDismiss()
    }
}
