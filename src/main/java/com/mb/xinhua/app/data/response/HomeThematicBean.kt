/*
 * Holds a titled, integer-typed entry whose details are a list of ThematicArticleBean items.
 */
package com.mb.xinhua.app.data.response

data class HomeThematicBean(
    val coverUrl: String,
    val details: List<ThematicArticleBean>,
    val id: String,
    val title: String,
    val type: Int
)
