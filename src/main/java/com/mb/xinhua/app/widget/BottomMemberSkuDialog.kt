/*
 * Bottom sheet that shows the given SKU list for viewing only. The layout is bound when the popup
 * content is created, the close image dismisses it, and rows have no click handling.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.UserSkuBean
import com.mb.xinhua.app.databinding.DialogMemberSkuBinding
import com.mb.xinhua.app.ui.adapter.MemberSkuAdapter

@SuppressLint("ViewConstructor")
class BottomMemberSkuDialog(context: Context, var datas: ArrayList<UserSkuBean>) :
    BottomPopupView(context) {

    private lateinit var binding: DialogMemberSkuBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_sku
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberSkuBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        // The adapter is local, so callers cannot reach it. The list shown is whatever datas holds
        // when the popup content is created.
        val mAdapter = MemberSkuAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = mAdapter
        mAdapter.setList(datas)
    }
}
