/*
 * Logs the success or failure of a BLE write under the sendBleCMD tag. It holds no command bytes,
 * so writes cannot be told apart in the log.
 */
package wy.android.vm.vmailib.service

import android.util.Log

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

// 蓝牙写回调
class RecordCmdWriteCallback : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        Log.e("sendBleCMD", "onWriteSuccess")
    }

    override fun onWriteFailure(exception: BleException?) {
        Log.e("sendBleCMD", "${exception.toString()}")
    }
}
