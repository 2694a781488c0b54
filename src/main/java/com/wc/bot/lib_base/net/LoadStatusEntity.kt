package com.wc.bot.lib_base.net

/**
 * A request that did not end with data: its requestCode, the failure, the code and message shown
 * to the user, whether it was a refresh (first page) and the loadingType it ran with.
 */
data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val isRefresh: Boolean = false,
    val loadingType: Int = LoadingType.NONE
)
