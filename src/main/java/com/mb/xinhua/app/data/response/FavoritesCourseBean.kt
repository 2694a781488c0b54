package com.mb.xinhua.app.data.response

/**
 * 收藏课程
 */
data class FavoritesCourseBean(
    val id: String,
    var isSelected: Boolean = false,
    val name: String
)
