/*
 * Holds one history record with its content, template, type and times; only showTime is mutable,
 * defaulting to false.
 */
package com.mb.xinhua.app.data.response

data class AiHistoryResultBean(
    val companyId: String,
    val content: String,
    val createTime: String,
    val createTimeStr: String,
    val id: String,
    val templateId: String,
    var showTime: Boolean = false,
    val type: Int,
    val updateTime: String,
    val userId: String
)
