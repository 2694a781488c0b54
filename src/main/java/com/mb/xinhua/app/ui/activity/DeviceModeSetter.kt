/*
 * Applies a device mode to the activity's state and UI, then sends it to the view model.
 */
package com.mb.xinhua.app.ui.activity

import com.wc.bot.lib_base.ext.toast

/**
 * 设备模式设置回调，持有活动引用以访问 boundRecorderMac/updateModeUI/mViewModel。
 */
internal class DeviceModeSetter(
    private val activity: AudioMyDeviceActivity
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val mac = activity.boundRecorderMac
        // Without a bound MAC, only a toast is shown and the mode state is left unchanged.
        if (mac.isNullOrBlank()) {
            toast("设备未绑定")
            return
        }
        activity.currentAiGenMode = mode
        activity.updateModeUI()
        // 第二个参数使用默认值
        activity.mViewModel.updateDeviceMode(mac, aiGenMode = mode)
    }
}
