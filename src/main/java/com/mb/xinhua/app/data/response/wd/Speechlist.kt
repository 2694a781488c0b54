/*
 * Record of one speech entry, and every field defaults to an empty string.
 */
package com.mb.xinhua.app.data.response.wd

data class Speechlist(
    var content: String="",
    var name: String="",
    val creator: String="",
    val doctitle: String="",
    val question: String="",
    val title: String="",
    val docuid: String="",
    val pubtime: String="",
    val summary: String="",
    val location: String="",
    val pubdate: String="",
    val source: String="",
    val speechTime: String="",
    val uid: String="",
    val action:String="",
    val qs:String=""
)
