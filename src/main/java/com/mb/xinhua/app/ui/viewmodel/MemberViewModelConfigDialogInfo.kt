/*
 * Fetches popup settings for the given scene and stores the awaited result in popupConfigInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

//获取弹窗配置
suspend fun MemberViewModel.loadConfigDialogInfo(applicationScene:String){
    popupConfigInfo.value = UserRepository.getPopupConfig(applicationScene).await()
}
