/*
 * Holds an item name with its amount and original total, all as strings.
 */
package com.mb.xinhua.app.data.response

data class PackageInfoBean(
    val itemName: String,
    val amount: String,
    val originTotalAmount: String
)
