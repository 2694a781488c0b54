/*
 * Carries the device battery level as an Event whose type the caller supplies.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class ElectricMessage(sender: Any, type: VMPenEventType, var electric: Int) :
    Event<VMPenEventType>(sender, type) {

}
