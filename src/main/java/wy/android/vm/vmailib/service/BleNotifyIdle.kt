package wy.android.vm.vmailib.service

/**
 * 蓝牙通知idle回调处理
 */
private fun bleNotifyIdle() {
}
