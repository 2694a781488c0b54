/*
 * Holds string keys for events about service connection, results, recording content and status,
 * Bluetooth status, battery level and scanning, each as a compile-time constant.
 */
package wy.android.vm.vmailib.constant

object AICommConstants {
    const val EVENT_SERVICE_CONNECT = "service_connect"

    const val EVENT_ARS_RESULT = "EVENT_ARS_RESULT"
    const val EVENT_RECORD_CONTENT_CHANGE = "event_record_content_change"
    const val EVENT_DEVICE_RECORD_STATUS = "event_device_record_status"
    const val EVENT_BLE_STATUS = "event_ble_status"
    const val EVENT_DEVICE_ELECTRIC = "event_device_electric"
    const val EVENT_SCAN_BLE = "event_scan_ble"
}
