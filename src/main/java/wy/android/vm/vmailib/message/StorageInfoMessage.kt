/*
 * Reports a storage query result, a success flag and an integer percent, as a StorageInfoEvent.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class StorageInfoMessage(sender: Any,  var success:Boolean, var percent:Int) :
    Event<VMPenEventType>(sender, VMPenEventType.StorageInfoEvent) {


}
