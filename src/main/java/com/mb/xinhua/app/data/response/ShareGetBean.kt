/*
 * Mutable share result holding three Int values, a ReceiveQuota list and a Boolean result flag.
 */
package com.mb.xinhua.app.data.response

data class ShareGetBean(
    var quota: Int,
    var period: Int,
    var type: Int,
    var receiveQuotas: List<ReceiveQuota>,
    var result: Boolean
)
