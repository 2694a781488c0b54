/*
 * Reports a Bluetooth scan phase, with scanType set to one of the companion strings; the device,
 * signal strength and raw scan record are set afterwards.
 */
package wy.android.vm.vmailib.message

import android.bluetooth.BluetoothDevice
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class ScanMessage(sender: Any, type: VMPenEventType, var scanType: String) :
    Event<VMPenEventType>(sender, type) {

    /**
     * Starts null, with mRssi at 0 and mScanRecord null, until the sender fills them.
     */
    var mDevice: BluetoothDevice? = null
    var mRssi = 0
    var mScanRecord: ByteArray? = null


    companion object {
        const val SCAN_TYPE_START = "scan_type_start"
        const val SCAN_TYPE_SCANNING = "scan_type_scanning"
        const val SCAN_TYPE_FINISHED = "scan_type_finished"
    }
}
