/*
 * Reports the recording state of the device at mac under an event type the caller chooses;
 * recordId and filePath stay null unless given.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.bean.LiveMeetState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class DeviceRecordStatusMessage(
    sender: Any,
    type: VMPenEventType,
    var mac: String,
    var state: LiveMeetState,
    var recordId: String? = null,
    var filePath: String? = null
) : Event<VMPenEventType>(sender, type) {


}
