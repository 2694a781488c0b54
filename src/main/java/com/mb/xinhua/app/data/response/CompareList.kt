/*
 * Wraps a mutable list of quota comparison entries under dataDtoList.
 */
package com.mb.xinhua.app.data.response

data class CompareList(
    val dataDtoList: MutableList<QuotaCompareListBean>
)
