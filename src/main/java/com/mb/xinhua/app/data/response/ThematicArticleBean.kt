/*
 * One article entry, where publishTime stays a String rather than a parsed date.
 */
package com.mb.xinhua.app.data.response

data class ThematicArticleBean(
    val businessId: String,
    val imgUrl: String,
    val publishTime: String,
    val title: String
)
