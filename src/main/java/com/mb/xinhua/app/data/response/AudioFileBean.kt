/*
 * Holds one audio file record with its ids, transcription text, summary and list of transcription
 * records.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class AudioFileBean(
        val audioDuration: String,
        val companyId: String,
        val createTime: String,
        val meetingJoinUrl: String,//会议加入地址
        val thirdRequestId: String,
        val thirdTaskId: String,
        val isDeleted: Int,
        var name: String,
        val objectId: String,
        val previewContent: String,
        var status: Int,
        val summary: Summary,
        val transRecordList: ArrayList<TransRecordBean>,
        val taskId: String,
        val transType: Int,//转写类别
        val updateTime: String,
        val userId: String,
        val words: String,
        val taskStatus: Int = 0,
        val taskTitle: String? = null,
        val taskSummary: String? = null
) { }
