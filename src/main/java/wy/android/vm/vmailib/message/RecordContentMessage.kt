/*
 * Carries a chunk of recording bytes for the device at mac, together with its recordTime.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class RecordContentMessage(sender: Any,
                           type: VMPenEventType,
                           var mac: String,
                           var content: ByteArray,
                           var recordTime:Long) :
    Event<VMPenEventType>(sender, type) {

    /**
     * Keeps the constructor's type as a mutable property; reassigning it does not change the value
     * already passed to Event.
     */
    var type: VMPenEventType = type
}
