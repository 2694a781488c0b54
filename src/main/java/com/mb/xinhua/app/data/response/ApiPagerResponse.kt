/*
 * Wraps one page of records with its pageNo, pageSize and total, and answers BasePage's paging
 * queries from them.
 */
package com.mb.xinhua.app.data.response

import com.wc.bot.lib_base.entity.BasePage

/**
 * 用来给XXXList 做外层包裹
 */
data class ApiPagerResponse<T>(
    var records: ArrayList<T>,
    var pageNo: Int, // 当前页数
    var pageSize: Int, // 页大小
    var total: Int // 总条数
) : BasePage<T>() {

    override fun getPageData(): ArrayList<T> {
        return if (records.isNotEmpty()) records else ArrayList()
    }

    override fun isRefresh(): Boolean {
        return pageNo <= 1
    }

    override fun isEmpty(): Boolean {
        return records.isEmpty()
    }

    override fun hasMore(): Boolean {
        // No more remains once pages cover total, e.g. total 20, pageNo 2, pageSize 10 gives 20 >
        // 20, false.
        return total > (pageNo * pageSize)
    }
}
