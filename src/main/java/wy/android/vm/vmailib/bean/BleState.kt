/*
 * Lists the connection stages, from idle through connecting to success, failure or disconnection.
 */
package wy.android.vm.vmailib.bean

enum class BleState {
    None,
    Connecting,
    ConnectSuccess,
    ConnectFailure,
    DisConnected
}
