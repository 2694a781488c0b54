/*
 * Immutable record pairing a query string with its Term entries; scenecategory defaults to 0.
 */
package com.mb.xinhua.app.data.response.wd

data class Relatedqueryinfo(
    val qs: String,
    val terms: List<Term>,
    val scenecategory: Int = 0,
    val topicuid:String
)
