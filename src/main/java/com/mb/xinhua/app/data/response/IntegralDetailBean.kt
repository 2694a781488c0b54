/*
 * Holds one points change: a description, an integer point value and a creation time string.
 */
package com.mb.xinhua.app.data.response

data class IntegralDetailBean(
    val changeDesc: String,
    val points: Int,
    val createTime: String
)
