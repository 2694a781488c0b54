package com.mb.xinhua.app.ui.activity

// Starts the audio permission check
class CheckAudioPermissionAction(private val activity: AudioShorthandActivity) : () -> Unit {
    /**
     * Wraps the activity so it fits a no-argument callback slot.
     */
    override fun invoke() {
        activity.checkAudioPermission()
    }
}
