/*
 * Holds a summary record: outline and schedule lines, nested SummaryContent, ids and timestamps.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

/**
 * Java serialization needs each field's type, including MeetingInfoVo via SummaryContent, to be
 * serializable.
 */
data class Summary(
    var contentOutline: ArrayList<String>,
    var createTime: String,
    var scheduleContent: ArrayList<String>,
    var summaryContent: SummaryContent,
    var summaryId: String,
    var taskId: String,
    var updateTime: String
):Serializable
