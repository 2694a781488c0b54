/*
 * Notifies the pending FTP callback of success once, then drops it.
 */
package wy.android.vm.vmailib.service

import android.util.Log

private fun AIMeetService.ftpConnectSuccess() {
    Log.e(TAG, "ftp连接成功")
    mFtpCallback?.invoke(true, 1, "ftp连接成功!")
    mFtpCallback = null
}
