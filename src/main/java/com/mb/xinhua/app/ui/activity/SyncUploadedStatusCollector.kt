/*
 * Applies the server's list of uploaded identifiers to the activity's device files and then
 * redraws the current tab. A non-200 response leaves every flag unchanged and can show a toast.
 */
package com.mb.xinhua.app.ui.activity

import android.util.Log
import com.mb.xinhua.app.data.response.ApiResponse
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.flow.FlowCollector

class SyncUploadedStatusCollector(
    private val showFailureToast: Boolean,
    private val activity: AudioFileManageActivity,
) : FlowCollector<ApiResponse<List<String>?>> {
    override suspend fun emit(response: ApiResponse<List<String>?>) {
        if (response.code != 200) {
            Log.e("AudioFileManageActivity", "syncUploadedStatus failed: ${response.message}")
            if (showFailureToast) toast("已上传状态同步失败")
            return
        }

        activity.hasSyncedUploadedStatus = true
        // A null payload counts as empty, so every item becomes not uploaded.
        val uploadedIds = (response.data ?: emptyList()).toSet()
        for (index in activity.deviceFiles.indices) {
            val item = activity.deviceFiles[index]
            // A blank identifier is never marked uploaded, even if the server list contains a
            // blank entry.
            val uploaded = item.uploadIdentifier.isNotBlank() && uploadedIds.contains(item.uploadIdentifier)
            activity.deviceFiles[index] = item.copy(uploaded = uploaded)
        }
        activity.markAlreadyCachedFiles()
        activity.renderList(activity.currentTab)
    }
}
