/*
 * Ends a recording task, sending its audio duration, and stores the repository's reply in
 * endRecordInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.endRecordRequest(
    taskId: String,
    audioDuration: Int,
) {
    endRecordInfo.value = UserRepository.endRecord(
        taskId = taskId,
        audioDuration = audioDuration
    ).await()
}
