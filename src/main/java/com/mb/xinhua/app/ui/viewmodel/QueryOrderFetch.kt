/*
 * Looks up the order with the given id through UserRepository, waits for the answer, and puts it
 * into paySuccessInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

internal class QueryOrderFetch(val viewModel: SearchViewModel, val id: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.paySuccessInfo.value = UserRepository.queryOrder(id).await()
    }
}
