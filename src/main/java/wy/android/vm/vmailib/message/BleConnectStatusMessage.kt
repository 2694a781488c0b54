/*
 * Carries a Bluetooth connection state for the device at mac; the caller picks the event type.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.bean.BleState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class BleConnectStatusMessage(sender: Any, type: VMPenEventType, var mac: String, var state: BleState) :
    Event<VMPenEventType>(sender, type) {

        
}
