/*
 * Uploads edited text under the given id, naming it from the content, and stores the server
 * response in updateOnlineData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun XinHuaClawViewModel.performSaveEditorContent(content: String, id: String) {
    updateOnlineData.value = UserRepository.updateOnlineText(
        content = content,
        name = plainNameFromContent(content),
        id = id
    ).await()
}
