/*
 * Calls editUserInfo with only id, isGuide and birthday, then stores the awaited result in
 * updateBirthdayInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.updateBirthday(id:String,isGuide:Boolean,birthday:String) {
    updateBirthdayInfo.value = UserRepository.editUserInfo(id,isGuide = isGuide, birthday = birthday).await()
}
