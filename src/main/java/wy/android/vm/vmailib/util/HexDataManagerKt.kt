/*
 * Runs HexDataManager on a sample 14-digit timestamp and prints the bytes as space-separated hex;
 * prints nothing on null.
 */
package wy.android.vm.vmailib.util

fun main() {
    val manager = HexDataManager()

    // 测试时间字符串 "2025-02-22 22:49:45"
    val timeString = "2025-02-22 22:49:45"

    // 生成认证数据
    val authData = manager.generateAuthData(timeString)
    authData?.let {
        println("Auth Data: ${it.joinToString(" ") { byte -> "%02X".format(byte) }}")
    }
}
