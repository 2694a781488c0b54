/*
 * Carries the pilot lamp on/off flag and a parameter as a PilotLampEvent; onOff defaults to false
 * and parameter to null.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class PilotLampMessage(sender: Any,
                       var onOff:Boolean? = false,
                       var parameter:Int? = null) :
    Event<VMPenEventType>(sender, VMPenEventType.PilotLampEvent) {

}
