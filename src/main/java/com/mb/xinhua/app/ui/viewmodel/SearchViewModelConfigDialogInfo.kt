/*
 * Suspends until the popup configuration for applicationScene arrives, then publishes it to
 * popupConfigInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 *  @Description :弹窗配置信息
 *
 */
internal suspend fun SearchViewModel.loadConfigDialogInfo(applicationScene:String){
    popupConfigInfo.value = UserRepository.getPopupConfig(applicationScene).await()

}
