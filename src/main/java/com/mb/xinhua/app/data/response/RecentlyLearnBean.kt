/*
 * Immutable record of one item with ids, type code, title, content and creation time.
 */
package com.mb.xinhua.app.data.response

data class RecentlyLearnBean(
    val businessId: String,
    val businessType: Int,
    val content: String,
    val createTime: String,
    val id: String,
    val title: String
)
