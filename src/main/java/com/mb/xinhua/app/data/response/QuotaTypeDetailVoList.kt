/*
 * Mutable holder for one quota type's name, Int quota, unit, charge type and sequence.
 */
package com.mb.xinhua.app.data.response

data class QuotaTypeDetailVoList(
    var quotaType: Int,
    var quotaName: String,
    var quota: Int, var quotaUnit: String, var chargeType: Int, var sequence: Int
)
