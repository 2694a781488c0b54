/*
 * Reports a failed FTP connection to the pending callback once, then clears it.
 */
package wy.android.vm.vmailib.service

private fun AIMeetService.ftpConnectFailure(failureStr: String) {
    mFtpCallback?.invoke(false, -3, failureStr)
    mFtpCallback = null
}
