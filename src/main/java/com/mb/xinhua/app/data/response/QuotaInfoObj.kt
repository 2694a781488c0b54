/*
 * Mutable quota entry whose amount is text, ordered by an integer sort value.
 */
package com.mb.xinhua.app.data.response

data class QuotaInfoObj(
    var quota: String,
    var skuName: String,
    var quotaType: String,
    var popUpUnit: String,
    var sort: Int
) {
}
