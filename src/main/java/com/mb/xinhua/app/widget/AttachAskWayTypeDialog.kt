package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAskWayTypeBinding

/**
 * 问道-检索方式选择（挂在类型按钮下方）
 * typeClick 收到 0 表示语义，1 表示精确。
 */
class AttachAskWayTypeDialog(context: Context) : AttachPopupView(context) {

    private lateinit var binding: DialogAskWayTypeBinding

    var typeClick: (Int) -> Unit = {}

    //当前选中的方式，0语义 1精确
    private var selectType = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ask_way_type
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAskWayTypeBinding.bind(popupImplView)
        updateSelect()
        binding.textMean.setOnClickListener {
            select(0)
        }
        binding.textExact.setOnClickListener {
            select(1)
        }
    }

    private fun select(type: Int) {
        selectType = type
        updateSelect()
        // The callback runs before dismiss, so the caller's label changes while the popup closes.
        typeClick.invoke(type)
        dismiss()
    }

    /**
     * The chosen row is marked through its selected state; the colours come from the layout.
     */
    private fun updateSelect() {
        binding.textMean.isSelected = selectType == 0
        binding.textExact.isSelected = selectType == 1
    }
}
