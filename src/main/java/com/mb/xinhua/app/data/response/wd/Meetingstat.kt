/*
 * Summarizes one meeting as a count, a meeting time string, a name and its speeches.
 */
package com.mb.xinhua.app.data.response.wd

data class Meetingstat(
    val count: Int,
    val meetingtime: String,
    val name: String,
    val speechlist: List<Speechlist>
)
