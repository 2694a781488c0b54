/*
 * Same fields as QuotaInfo plus a String id, but not Serializable.
 */
package com.mb.xinhua.app.data.response

data class QuotaInfos(var id: String,
                     var name: String,
                     var amount: Long,
                     var remain: Long,
                     var unit: String
) {
}
