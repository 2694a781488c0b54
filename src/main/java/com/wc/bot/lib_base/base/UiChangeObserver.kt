package com.wc.bot.lib_base.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.net.ErrorCode
import com.wc.bot.lib_base.net.LoadingType

/**
 * Connects [viewModel]'s loadingChange to this page:
 * - loading: type 1 a message dialog on [host], type 2 the loading page, type 3 the page's own
 *   loading window (showCustomLoading / dismissCustomLoading);
 * - showEmpty: onRequestEmpty; showSuccess: showSuccessUi;
 * - showError: errorCode 401 (sign-in expired) goes to loginInvalidity, 402 (quota used up) to
 *   quotaLackDialog, every other error to onRequestError.
 */
internal fun BaseIView.observeUiChange(
    viewModel: BaseViewModel,
    owner: LifecycleOwner,
    host: () -> AppCompatActivity?
) {
    val change = viewModel.loadingChange
    change.loading.observe(owner) { setting ->
        when (setting.loadingType) {
            LoadingType.DIALOG -> host()?.let {
                if (setting.isShow) {
                    it.showLoadingExt(setting.loadingMessage, setting.coroutineScope)
                } else {
                    it.dismissLoadingExt()
                }
            }

            LoadingType.XML -> if (setting.isShow) showLoadingUi()
            LoadingType.CUSTOM -> {
                if (setting.isShow) showCustomLoading(setting) else dismissCustomLoading(setting)
            }
        }
    }
    change.showEmpty.observe(owner) { onRequestEmpty(it) }
    change.showSuccess.observe(owner) { showSuccessUi() }
    change.showError.observe(owner) { status ->
        when (status.errorCode) {
            ErrorCode.LOGIN_INVALID -> {
                settleRequest(status, true)
                loginInvalidity()
            }

            ErrorCode.QUOTA_LACK -> {
                settleRequest(status, false)
                quotaLackDialog(status)
            }

            else -> onRequestError(status)
        }
    }
}

