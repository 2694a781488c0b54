/*
 * Holds one usage record in mutable fields; every field must be passed in except activeName, which
 * defaults to an empty string when omitted.
 */
package com.mb.xinhua.app.data.response

data class UseDetailBean(
    var id: String,
    var userId: String,
    var companyId: String,
    var quotaTypeName: String,
    var activeName: String = "",
    var terminalType: String,
    var unit: String,
    var skuName: String,
    var userName: String,
    var createTime: String,
    var amount: Int,
    var remain: Int,
    var quotaType: Int,
    var productSkuType: Int,
    var status: Int,

    )
