/*
 * Awaits the comment document export for id and stores its result in downloadUrl.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 *  @Description :批注下载
 *
 */
internal suspend fun SearchViewModel.loadExportCommentDoc(id:String){
    downloadUrl.value = UserRepository.exportCommentDoc(id).await()

}
