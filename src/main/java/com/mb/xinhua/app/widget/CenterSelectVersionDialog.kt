/*
 * A centered popup with two choices that each report a fixed code through confirmClick and then
 * close. Tapping linearUser sends 0 and tapping linearTeam sends 1.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogSelectVersionBinding

class CenterSelectVersionDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogSelectVersionBinding

    var confirmClick: (Int) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_version
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSelectVersionBinding.bind(popupImplView)

        binding.linearUser.setOnClickListener {
            // The callback runs before dismiss, so the caller acts on the choice while the popup
            // is still closing.
            confirmClick(0)
            dismiss()
        }

        binding.linearTeam.setOnClickListener {
            confirmClick(1)
            dismiss()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
