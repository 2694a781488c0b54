/*
 * Holds one quota item in mutable fields, each defaulting to an empty string or zero, so an
 * instance can be built with no arguments and filled in later.
 */
package com.mb.xinhua.app.data.response

data class UseIncreaseBean(
    var id: String = "",
    var name: String = "",
    var amount: Int = 0,
    var unit: String = "",
    var quotaValue: String = "",
    var quotaType: Int = 0,
    var productSkuType: Int = 0,
    var type: Int = 0,
    var explanation: String = "",
    var useTimeType: Int = 0,
    var status: Int = 0,
    var chargeType: Int = 0,
    var viewChargeType: String = "",
    var createTime: String = "",
    var updateTime: String = "",
)
