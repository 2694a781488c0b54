package com.mb.xinhua.app.ui.activity

// Handles a click on the "my device" entry
class HandleMyDeviceAction(private val activity: AudioShorthandActivity) : () -> Unit {
    /**
     * Wraps the activity so it fits a no-argument callback slot.
     */
    override fun invoke() {
        activity.handleMyDeviceClick()
    }
}
