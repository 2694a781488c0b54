package com.mb.xinhua.app.data.response

/** 专家 */
data class ExpertInfoBean(
    val id: String,
    val name: String,
    val templateType: Int,
    val docType: Int,
    val content: String,
    val remark: String,
    val isDeleted: Int,
    val createTime: String,
    val updateTime: String,
    val sequence: Int,
    val firstTagName: String,
    val icon: String,
    var isFavorites: Int
)
