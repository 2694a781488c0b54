/*
 * Sends a reading time and its type to UserRepository and suspends until the call completes; the
 * result is not stored anywhere.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

internal class SaveReadTimeFetch(
    val readTime: Int,
    val type: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        UserRepository.saveReadTime(
            readTime,
            type
        ).await()
    }
}
