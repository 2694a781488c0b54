/*
 * Mutable data class for one quota type: its id, group, sequence, status, unit, charge type and a
 * Long quota.
 */
package com.mb.xinhua.app.data.response

data class QuotaTypeDetailVo(
    var id: String,
    var type: Int,
    var name: String,
    var groupId: String,
    var groupName: String, var sequence: Int, var status: Int,
    var quota: Long, var quotaUnit: String, var chargeType: Int
)
