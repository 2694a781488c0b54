/*
 * Describes one list item by businessId, source, title and publishTime, all non-null strings.
 */
package com.mb.xinhua.app.data.response

data class HomeRecommendListBean(
    val businessId: String,
    val source: String,
    val publishTime: String,//  发布时间
    val title: String,
)
