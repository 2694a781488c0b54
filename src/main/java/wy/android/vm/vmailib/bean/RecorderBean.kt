/*
 * Describes a device keyed by its MAC string; deviceMac is the only constructor property, so the
 * generated equals, hashCode and copy use it alone.
 */
package wy.android.vm.vmailib.bean

data class RecorderBean(var deviceMac: String) {

    val deviceId: String = ""

    /**
     * 设备名称
     */
    val deviceName: String = ""

    val status: String = ""

    /**
     * 标记是否忽略更新
     */
    val ignoreVersion: String = ""

    /**
     * 创建时间
     */
    val createTime: String = ""

    /**
     * 更新时间
     */
    val updateTime: String = ""

    /**
     * 备注
     */
    val remark: String = ""

    /**
     * 创建人名称
     */
    val createByName: String = ""

    /**
     * 更新人名称
     */
    val updateByName: String = ""

    /**
     * The duration counters start at 0 and can be assigned only inside this class.
     */
    var availableDuration: Int = 0
        private set

    /**
     * 总计剩余可用时长
     */
    var remainingDuration: Int = 0
        private set

    /**
     * 总计已使用时长
     */
    var usedDuration: Int = 0
        private set
}
