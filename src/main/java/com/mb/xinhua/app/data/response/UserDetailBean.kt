/*
 * Holds one record's user and company ids, amount and remaining counts, type codes and names,
 * status and creation time, all as mutable fields.
 */
package com.mb.xinhua.app.data.response

data class UserDetailBean(
    var id: String,
    var userId: String,
    var companyId: String,
    var amount: Int,
    var remain: Int,
    var quotaType: Int,
    var quotaTypeName: String,
    var productSkuType: Int,
    var terminalType: String,
    var status: Int,
    var createTime: String

) {
}
