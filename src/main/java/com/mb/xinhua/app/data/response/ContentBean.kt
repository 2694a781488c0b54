/*
 * Holds one content item from a response: its text, cover image, tags, counts and favorite flag.
 * Each field has a default, so a field left out becomes an empty string, zero or an empty list.
 * Only content, formatContent and isFavorites can be reassigned.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

/**
 * Implements Serializable so an instance can be written with Java serialization. content is the
 * only nullable field, even though its default is an empty string.
 */
data class ContentBean(
    var content: String? = "",
    val createTime: String = "",
    val docType: Int = 0,
    /*封面图*/
    val firstPageImageUrl: String = "",
    val firstTagName: String = "",
    /*内容*/
    var formatContent: String = "",
    /*主键*/
    val id: String = "",
    /*业务id*/
    val businessId: String = "",
    val isDeleted: Int = 0,
    /*收藏标识 0-1 0:未收藏，1：已收藏*/
    var isFavorites: Int = 0,
    val lastTagName: String = "",
    val favoritesTimeYmd: String = "",
    /*是否是重点标识 0代表不是 1代表重点*/
    val star: Int = 0,
    val tag: List<String> = emptyList(),
    val tagTypeLabel: List<String> = emptyList(),
    val tagType: Int = 0,
    val title: String = "",
    val updateTime: String = "",
    val useCount: String = "",
    val tagTypeLabelName: String = "",
    val favoritesCount: String = "",
    val downloadCount: String = "",
    val viewCount: String = "",
    val publishTime: String = "",
    val sourceUrl: String = "",//原文链接
    val source: String = "",
    val lastClassificationName: String = "",
    val lastClassificationId: String = "",
    val classificationName: String = "",
) : Serializable
