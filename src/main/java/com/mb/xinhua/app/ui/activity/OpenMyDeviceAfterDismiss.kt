package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.widget.BottomBleConnectedDialog

// Closes the connected dialog and opens the device page
class OpenMyDeviceAfterDismiss(private val dialog: BottomBleConnectedDialog, private val activity: AudioShorthandActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is closed before the device page opens.
        dialog.dismiss()
        activity.openMyDevicePage()
    }
}
