/*
 * Mutable data class pairing a quota type code with its description and Int quota.
 */
package com.mb.xinhua.app.data.response

data class ReceiveQuota(
    var quotaType: Int,
    var quotaTypeDesc: String,
    var quota: Int
)
