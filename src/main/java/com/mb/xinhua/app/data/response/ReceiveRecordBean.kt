/*
 * Record whose fields are all read-only except type, which callers may reassign.
 */
package com.mb.xinhua.app.data.response

data class ReceiveRecordBean(
    val createTime: String,
    val createTimeStr: String,
    val id: String,
    val statusStr: String,
    val invitedUserName: String,
    val number: Int,
    var type: Int
)
