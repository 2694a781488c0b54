/*
 * Serializable quota record with Long total and remaining amounts plus a unit label.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class QuotaInfo(var name: String,
                     var amount: Long,
                     var remain: Long,
                     var unit: String
) : Serializable{
}
