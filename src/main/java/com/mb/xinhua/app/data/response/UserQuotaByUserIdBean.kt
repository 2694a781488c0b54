/*
 * Mutable quota record: a Long amount, an expiry time string and a free flag.
 */
package com.mb.xinhua.app.data.response

data class UserQuotaByUserIdBean(
    var amount: Long,
    var expireTime: String,
    var ifFree: Boolean
)
