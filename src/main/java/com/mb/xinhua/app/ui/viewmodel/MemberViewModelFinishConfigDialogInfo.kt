/*
 * Works like loadConfigDialogInfo, but the scene is fixed to PopType.CloseMemberPage and the
 * result goes to the separate closePopupConfigInfo field.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.repository.UserRepository

//获取弹窗配置
suspend fun MemberViewModel.loadFinishConfigDialogInfo() {
    closePopupConfigInfo.value = UserRepository.getPopupConfig(PopType.CloseMemberPage.type).await()
}
