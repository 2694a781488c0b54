/*
 * Calls editUserInfo with only id, nickname and isGuide, then stores the awaited result in
 * updateNickNameInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.updateNickName(id: String,nickName:String,isGuide:Boolean) {
    updateNickNameInfo.value = UserRepository.editUserInfo(id, nickname = nickName,isGuide=isGuide).await()
}
