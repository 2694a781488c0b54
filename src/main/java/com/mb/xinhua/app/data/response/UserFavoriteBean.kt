package com.mb.xinhua.app.data.response

/**
 * @desc My favorite data class
 *
 */
data class UserFavoriteBean(
    val businessId: String,
    val businessType: Int,
    val businessTypeView: String,
    val createTime: String,
    val id: String,
    val product: Int,
    val remark: String,
    val title: String,
    val updateTime: String
)
