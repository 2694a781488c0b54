/*
 * Loads a task's summary and posts it to summaryInfo; any failure is logged rather than thrown,
 * and summaryInfo then stays unchanged.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.logE

suspend fun AudioViewModel.loadSummary(taskId: String) {
    val result = runCatching {
        UserRepository.getSummary(taskId).await()
    }

    result.onSuccess { summary ->
        summaryInfo.postValue(summary)
    }

    result.exceptionOrNull()
        ?.let {
            logE("生成新华妙记失败：${it.message}")
        }
}
