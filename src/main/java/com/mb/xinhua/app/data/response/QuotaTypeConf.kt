/*
 * Mutable config pairing an integer quota type code and charge type with display text.
 */
package com.mb.xinhua.app.data.response

data class QuotaTypeConf(var quotaTypeCode: Int,
                         var quotaTypeName: String,
                         var chargeType:Int,
                         var popUpUnit: String) {
}
