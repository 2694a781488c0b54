package com.wc.bot.lib_base.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.entity.BasePage
import com.wc.bot.lib_base.util.decoration.DefaultDecoration

/** Runs [refreshAction] on pull-to-refresh. */
fun SmartRefreshLayout.refresh(refreshAction: () -> Unit): SmartRefreshLayout {
    setOnRefreshListener { refreshAction() }
    return this
}

/** Runs [loadMoreAction] when the list is pulled past its end. */
fun SmartRefreshLayout.loadMore(loadMoreAction: () -> Unit): SmartRefreshLayout {
    setOnLoadMoreListener { loadMoreAction() }
    return this
}

/**
 * Puts a loaded page into the adapter: a first page replaces the list, a later page is appended.
 * Ends the refresh or load-more of [smartRefresh] and allows load-more only while pages remain.
 */
fun <T> BaseQuickAdapter<T, *>.loadListSuccess(page: BasePage<out T>, smartRefresh: SmartRefreshLayout?) {
    if (page.isRefresh()) {
        setList(page.getPageData())
        smartRefresh?.finishRefresh()
    } else {
        addData(page.getPageData())
        smartRefresh?.finishLoadMore()
    }
    smartRefresh?.setEnableLoadMore(page.hasMore())
}

@JvmName("loadListSuccessInto")
fun <T> loadListSuccess(adapter: BaseQuickAdapter<T, *>, page: BasePage<out T>, smartRefresh: SmartRefreshLayout?) {
    adapter.loadListSuccess(page, smartRefresh)
}

/** Adds a spacing decoration set up by [block] and returns it. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): DefaultDecoration {
    val decoration = DefaultDecoration(context).apply(block)
    addItemDecoration(decoration)
    return decoration
}

/** Sets the divider to [width] pixels, then applies [block]. */
fun DefaultDecoration.divider(width: Int, block: DefaultDecoration.() -> Unit = {}): DefaultDecoration {
    setDivider(width, false)
    block()
    return this
}
