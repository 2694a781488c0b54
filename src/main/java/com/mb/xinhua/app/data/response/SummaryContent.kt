/*
 * Holds summary text, an abstract, a MeetingInfoVo and target lines; it is Serializable so Summary
 * can embed it.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class SummaryContent(
    var content: String,
    var fullAbstract: String,
    var meetingInfoVo: MeetingInfoVo,
    var meetingTarget: ArrayList<String>
):Serializable
