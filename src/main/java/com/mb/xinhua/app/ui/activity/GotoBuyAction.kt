package com.mb.xinhua.app.ui.activity

// Opens the purchase flow
class GotoBuyAction(private val activity: AudioShorthandActivity) : () -> Unit {
    /**
     * Wraps the activity so it fits a no-argument callback slot.
     */
    override fun invoke() {
        activity.gotoBuy()
    }
}
