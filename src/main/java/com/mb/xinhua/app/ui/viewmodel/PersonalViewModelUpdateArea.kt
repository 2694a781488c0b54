/*
 * Calls editUserInfo with only id, isGuide and the area code and name, then stores the awaited
 * result in updateAreaInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.updateArea(id:String,isGuide:Boolean,areaCode:String,areaName:String) {
    updateAreaInfo.value = UserRepository.editUserInfo(id,isGuide = isGuide, areaCode = areaCode, areaName = areaName).await()
}
