package com.mb.xinhua.app.data.response

/**
 * @desc My purchased data class
 *
 */
data class UserSkuBean(
    val lifeSpan: String,
    val skuName: String
)
