/*
 * Immutable record of a created meeting's identifiers, join link, creation time and integer
 * transfer type.
 */
package com.mb.xinhua.app.data.response

data class CreateMeetBean(
    val companyId: String,
    val meetingJoinUrl: String,
    val createTime: String,
    val name: String,
    val taskId: String,
    val thirdRequestId: String,
    val thirdTaskId: String,
    val transType: Int,
    val userId: String
)
