/*
 * Holds one named recommendation group, with its type code and its list of Content entries.
 */
package com.mb.xinhua.app.data.response

data class WisdomRecommendBean(
    val contents: List<Content>,
    val name: String,
    val type: Int
)
