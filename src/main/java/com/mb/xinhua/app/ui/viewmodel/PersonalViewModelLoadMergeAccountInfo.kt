/*
 * Awaits the merge-account lookup for phone and unionid, storing the result in
 * queryMergeAccountInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.loadMergeAccountInfo(phone: String, unionid: String) {
    queryMergeAccountInfo.value = UserRepository.queryMergeAccountInfo(phone, unionid).await()
}
