/*
 * A plain data class, not an Event, so equals and copy cover only type and ignore electric.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType

data class DeviceStatusMessage(var type: VMPenEventType) {
    companion object {
        val TYPE_ELECTRIC = "TYPE_ELECTRIC"
    }

    /** 设备电量 */
    var electric = 0
}
