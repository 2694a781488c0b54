/*
 * Signals a new file import as a NewFileImportEvent; state is optional and stays null when the
 * sender gives none.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class NewFileImportMessage(sender: Any,
                           var state:Int? = null) :
    Event<VMPenEventType>(sender, VMPenEventType.NewFileImportEvent) {

}
