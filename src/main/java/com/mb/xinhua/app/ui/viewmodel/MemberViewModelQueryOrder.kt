/*
 * Awaits queryOrder for the given id; paySuccessInfo changes only if await returns.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadQueryOrder(id: String) {
    paySuccessInfo.value = UserRepository.queryOrder(id).await()
}
