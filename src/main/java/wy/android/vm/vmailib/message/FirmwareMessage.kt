/*
 * Reports the firmware version, or an upgrade start, progress, failure or success, for the device
 * at mac, with firmwareType set to one of the companion strings. errorMsg, version and the packet
 * counters are set after construction and start as null or 0.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class FirmwareMessage(sender: Any, var mac:String, var firmwareType:String) :
    Event<VMPenEventType>(sender, VMPenEventType.FirmwareUpgradeEvent) {

    companion object {
        const val FIRMWARE_TYPE_VERSION = "firmware_type_version" // 固件版本
        const val FIRMWARE_TYPE_PROGRESS = "firmware_type_upgrading" // 升级进度
        const val FIRMWARE_TYPE_UPGRADE_ERROR = "firmware_type_upgrade_error" // 升级失败
        const val FIRMWARE_TYPE_UPGRADE_START = "firmware_type_upgrade_start" // 开始升级
        const val FIRMWARE_TYPE_UPGRADE_SUCCESS = "firmware_type_upgrade_success" // 升级成功
    }

    /** 错误说明 */
    var errorMsg:String? = null

    /** 固件版本 */
    var version:String? = null

    /** 数据包总数 */
    var totalPacket = 0

    /** 当前数据包索引 */
    var curPacket = 0

    /** 升级进度 */
    fun getProgress() : Double {
        // curPacket is an index from zero, so 1 is added: index 9 of 10 packets gives 1.0. A
        // totalPacket below 1 returns 0.0 and avoids division by zero.
        return if (totalPacket < 1) 0.0 else (curPacket + 1).toDouble() / totalPacket
    }
}
