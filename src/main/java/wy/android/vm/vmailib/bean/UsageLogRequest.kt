/*
 * Carries one usage report: minutes used, a time string and the device identifier.
 */
package wy.android.vm.vmailib.bean

data class UsageLogRequest(var usageMinutes: Int, var usageTime: String, var deviceId: String)
