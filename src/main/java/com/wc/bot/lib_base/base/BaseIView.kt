package com.wc.bot.lib_base.base

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.core.LoadService
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity
import com.wc.bot.lib_base.net.LoadingType
import com.wc.bot.lib_base.witget.state.BaseEmptyCallback

/**
 * What a page does with the request states its ViewModel reports through loadingChange. The
 * state pages (loading, empty, error) cover getLoadingView(), or the whole content when it is null.
 */
interface BaseIView {

    /** 状态页管理：在 getLoadingView() 之上切换加载中、空、错误和内容 */
    val uiStatusManger: LoadService

    /** The view the state pages cover; null covers the whole content. */
    fun getLoadingView(): View? = null

    /** The empty page of this screen; the one registered with LoadSir by default. */
    fun getEmptyStateLayout(): Callback = LoadSir.getDefault().emptyCallback ?: BaseEmptyCallback()

    /** Called when the user taps the error or empty page: the page requests its data again. */
    fun onLoadRetry() {}

    /**
     * A request failed. A request that used the loading page (loadingType 2) shows the error page,
     * any other shows the message as a toast.
     */
    fun onRequestError(loadStatus: LoadStatusEntity) {
        settleRequest(loadStatus, true)
    }

    /** The first page of a list came back empty. */
    fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        finishRefreshLayout()
        showEmptyUi()
    }

    fun showEmptyUi() {
        uiStatusManger.showEmpty()
    }

    fun showSuccessUi() {
        uiStatusManger.showSuccess()
    }

    fun showLoadingUi() {
        uiStatusManger.showLoading()
    }

    fun showErrorUi(errMessage: String) {
        uiStatusManger.showError()
        if (errMessage.isNotEmpty()) toast(errMessage)
    }

    /** The server said the sign-in expired. The app clears its session and opens its login page. */
    fun loginInvalidity() {}

    /** The server refused the request for lack of quota. */
    fun quotaLackDialog(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }

    /** Shows the page's own loading window (loadingType 3). */
    fun showCustomLoading(setting: LoadingDialogEntity)

    /** Closes the page's own loading window (loadingType 3). */
    fun dismissCustomLoading(setting: LoadingDialogEntity)
}

/** Stops a running pull-to-refresh or load-more on the loading view. */
internal fun BaseIView.finishRefreshLayout() {
    (getLoadingView() as? SmartRefreshLayout)?.run {
        finishRefresh(false)
        finishLoadMore(false)
    }
}

/** Ends a failed request: the refresh stops, then the error page or (if [toast]) a toast. */
internal fun BaseIView.settleRequest(loadStatus: LoadStatusEntity, toast: Boolean) {
    finishRefreshLayout()
    if (loadStatus.loadingType == LoadingType.XML) {
        showErrorUi(loadStatus.errorMessage)
    } else if (toast && loadStatus.errorMessage.isNotEmpty()) {
        toast(loadStatus.errorMessage)
    }
}
