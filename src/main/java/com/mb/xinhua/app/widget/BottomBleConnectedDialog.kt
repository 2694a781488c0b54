/*
 * Bottom sheet with a single OK button that reports the tap through okClick and then closes
 * itself.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogBleConnectedBinding

class BottomBleConnectedDialog(
    context: Context,
) : BottomPopupView(context) {
    private lateinit var binding: DialogBleConnectedBinding

    // onClick
    var okClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ble_connected
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogBleConnectedBinding.bind(popupImplView)

        // okClick runs before dismiss is requested, so the callback is invoked while the dialog is
        // still shown.
        binding.btnOk.setOnClickListener {
            okClick()
            this.dismiss()
        }


    }


}
