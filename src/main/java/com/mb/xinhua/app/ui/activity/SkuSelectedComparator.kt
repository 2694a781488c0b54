/*
 * Sorts SKUs so that the one whose id matches the view model's current SKU comes first.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ProductSkuListAllBean

/**
 * 将默认选中的移至首位
 */
class SkuSelectedComparator<T>(private val activity: MemberActivity) : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // p1 is compared before p0 so that a match ranks ahead of a non-match, and the current SKU
        // is read again on every comparison.
        return compareValues(
            (p1 as ProductSkuListAllBean).id == activity.mViewModel.currentSkuInfo.value?.id,
            (p0 as ProductSkuListAllBean).id == activity.mViewModel.currentSkuInfo.value?.id
        )
    }

}
