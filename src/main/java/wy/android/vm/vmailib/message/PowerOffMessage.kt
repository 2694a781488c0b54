/*
 * Signals a power-off as a PowerOffEvent with an integer parameter that defaults to 0.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class PowerOffMessage(sender: Any,
                      var parameter:Int = 0) :
    Event<VMPenEventType>(sender, VMPenEventType.PowerOffEvent) {
}
