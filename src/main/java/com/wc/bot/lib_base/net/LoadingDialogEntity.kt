package com.wc.bot.lib_base.net

import kotlinx.coroutines.CoroutineScope

/**
 * A loading window to show ([isShow] true) or close for the request [requestCode]. Cancelling
 * [coroutineScope] cancels the request.
 */
data class LoadingDialogEntity(
    val loadingType: Int = LoadingType.NONE,
    val loadingMessage: String = "",
    val isShow: Boolean = false,
    val requestCode: String = "",
    val coroutineScope: CoroutineScope? = null
)
