/*
 * Immutable record of a product SKU's counts, integer flags, times and identifiers, compared field
 * by field.
 */
package com.mb.xinhua.app.data.response

data class CurrentSkuBean(
    val accountCount: Int,
    val addItemRemainTime: String,
    val buyNum: Int,
    val id: String,
    val isAdvanced: Int,
    val isRenewal: Int,
    val name: String,
    val periodEndTime: String,
    val productId: String
)
