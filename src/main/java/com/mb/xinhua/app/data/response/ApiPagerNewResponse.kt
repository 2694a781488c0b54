/*
 * Wraps one page of list results with its curr, size and totals, and answers BasePage's paging
 * queries from them.
 */
package com.mb.xinhua.app.data.response

import com.wc.bot.lib_base.entity.BasePage

/**
 * 用来给XXXList 做外层包裹
 */
data class ApiPagerNewResponse<T>(
    var list: ArrayList<T>,
    var curr: Int, // 当前页数
    var size: Int, // 页大小
    var totals: Int, // 总条数
    var pages: Int // 总页数

) : BasePage<T>() {

    override fun getPageData(): ArrayList<T> {
        return if (list.isNotEmpty()) list else ArrayList()
    }

    override fun isRefresh(): Boolean {
        return curr <= 1
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun hasMore(): Boolean {
        // More remains while totals exceed the items covered so far, e.g. totals 25, curr 2, size
        // 10 gives 25 > 20, true.
        return totals > (curr * size)
    }
}
