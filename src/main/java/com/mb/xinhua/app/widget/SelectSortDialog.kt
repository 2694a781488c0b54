package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogSearchSelectSortBinding

/**搜索-筛选 - 排序方式
 * sortSelect 收到 false 为综合排序，true 为使用最多
 */
class SelectSortDialog(context: Context) : PartShadowPopupView(context) {

    private lateinit var mBinding: DialogSearchSelectSortBinding

    //是否按使用最多排序
    private var isUse = false

    var sortSelect: (Boolean) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_select_sort
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DialogSearchSelectSortBinding.bind(popupImplView)
        updateSelect()
        mBinding.textSortNormal.setOnClickListener {
            select(false)
        }
        mBinding.textSortUse.setOnClickListener {
            select(true)
        }
    }

    /**
     * The choice is always reported, because the page can also reset its order by itself (for
     * example when the search tab changes).
     */
    private fun select(use: Boolean) {
        isUse = use
        updateSelect()
        sortSelect.invoke(use)
        dismiss()
    }

    // The view's selected state, not colours set here, decides how the chosen order looks.
    private fun updateSelect() {
        mBinding.textSortNormal.isSelected = !isUse
        mBinding.textSortUse.isSelected = isUse
    }
}
