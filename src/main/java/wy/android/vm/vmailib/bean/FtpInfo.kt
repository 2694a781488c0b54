/*
 * Holds server address, port, account and password; port defaults to 8080, others empty.
 */
package wy.android.vm.vmailib.bean

class FtpInfo {
    var address = ""
    var port = 8080
    var account = ""
    var pwd = ""
}
