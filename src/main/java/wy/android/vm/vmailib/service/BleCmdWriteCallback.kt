/*
 * Logs the outcome of one BLE write, identifying it by the command bytes given at construction,
 * rendered as hex.
 */
package wy.android.vm.vmailib.service

import android.util.Log

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

import wy.android.vm.vmailib.util.HexConverter

// 蓝牙写回调
class BleCmdWriteCallback(val cmd:ByteArray) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        val hexString = HexConverter.bytesToHex(cmd)
        Log.e("sendBleCMD", "onWriteSuccess cmd=$hexString")
    }

    /**
     * The exception is nullable and is put into the log text as it is, so a null shows up there.
     */
    override fun onWriteFailure(exception: BleException?) {
        val hexString = HexConverter.bytesToHex(cmd)
        Log.e("sendBleCMD", "onWriteFailure cmd=$hexString exception=$exception")
    }
}
