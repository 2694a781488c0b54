/*
 * Holds one material record from a response as a Serializable value.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable



















/**
 * Only isFavorites is a var, so the favourite flag can be changed in place on an existing object.
 */
data class MaterialBean(
    val content: String,
    val formatContent: String,
    val createTime: String,
    val firstTagName: String,
    val favoritesTimeYmd: String,
    val title: String,
    val id: String,
    val businessId: String,
    val isDeleted: Int,
    var isFavorites: Int,
    val lastTagName: String,
    val tag: List<String>,
    val type: Int,
    val updateTime: String,
    val useCount: String
) : Serializable{

}
