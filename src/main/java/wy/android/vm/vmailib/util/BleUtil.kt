/*
 * Initializes the shared BleManager with an Application, switches Bluetooth on if BLE is supported
 * but disabled, then enables logging and sets reconnect and timeout values in milliseconds.
 */
package wy.android.vm.vmailib.util

import android.app.Application
import com.clj.fastble.BleManager

object BleUtil {

    fun bleInit(application:Application){
        BleManager.getInstance().init(application)
        if (BleManager.getInstance().isSupportBle && !(BleManager.getInstance().isBlueEnable))
            BleManager.getInstance().enableBluetooth()

        BleManager.getInstance().apply {
            enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(10000L)
                .setOperateTimeout(5000)
        }
    }
}
