/*
 * Holds one essay record; every field has a default, so missing values fall back to empty, zero or
 * an empty list.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

/**
 * Only formatContent and isFavorites can be changed after construction; Serializable allows Java
 * serialization.
 */
data class ModelEssayBean (

    val content: String = "",
    val createTime: String = "",
    val docType: Int = 0,
    val firstPageImageUrl: String = "",
    val firstTagName: String = "",
    var formatContent: String = "",
    val id: String = "",
    val businessId: String = "",
    val isDeleted: Int = 0,
    var isFavorites: Int = 0,
    val lastTagName: String = "",
    val favoritesTimeYmd: String = "",
    val star: Int = 0,
    val tag: List<String> = emptyList<String>(),
    val tagType: Int = 0,
    val title: String = "",
    val updateTime: String = "",
    val useCount: String = ""
) :Serializable
