/*
 * Awaits productSkuListAll(2, 1) and stores its result in productTeamInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadProductTeamList() {
    productTeamInfo.value = UserRepository.productSkuListAll(2, 1).await()
}
