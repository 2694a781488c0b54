/*
 * Immutable response row describing one quota type. Each period value (seven days through one
 * year, free, and activity) is kept as text, with an integer quotaType.
 */
package com.mb.xinhua.app.data.response

data class QuotaCompareListBean(
    val id: String,
    val type: String,
    val typeName: String,
    val quotaTypeName: String,
    val freeAccount: String,
    val oneMonth: String,
    val threeMonth: String,
    val sixMonth: String,
    val oneYear: String,
    val sevenDay: String,
    val sevenDayActivity: String,
    val quotaType: Int
)
