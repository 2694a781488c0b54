/*
 * Part-shadow popup with a horizontal, single-select list of filter types. setTypeData clears the
 * flags on the given beans and puts a default entry, already selected, at the front. Tapping an
 * unselected item moves the selection to it, reports it through tagSelect and dismisses the popup.
 * cleanTypeSelect moves the selection back to the default entry.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.DialogSearchSelectNewTypeBinding
import com.mb.xinhua.app.ui.adapter.SelectNewTypeAdapter

class SelectNewTypeDialog(context: Context) : PartShadowPopupView(context) {

    private lateinit var mBinding: DialogSearchSelectNewTypeBinding
    var mAdapter = SelectNewTypeAdapter()

    var tagSelect: (FiltrateBean) -> Unit = {}
    var index = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_select_new_type
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DialogSearchSelectNewTypeBinding.bind(popupImplView)
        initView()
        initClick()
    }

    fun setTypeData(datas: ArrayList<FiltrateBean>) {
        // This changes the caller's beans. The adapter gets a new list with the default entry
        // placed at index 0.
        datas.forEach {
            it.selected = false
        }
        val newData = arrayListOf<FiltrateBean>()
        newData.addAll(datas)
        //增加默认类型
        newData.add(0, FiltrateBean("", 0, "", "全部类型", "", "", "", "", "", "", 0, 0, 0, true, null))
        mAdapter.setNewInstance(newData)
    }

    fun cleanTypeSelect(){
        mAdapter.data.forEach {
            it.selected = false
        }
        // The adapter data must not be empty; with no entries this index throws.
        mAdapter.data[0].selected = true
        mAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    private fun initClick() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].selected) return@setOnItemClickListener
            // Only rows that were selected are redrawn, not the whole list; the lambda's index
            // hides the field index.
            mAdapter.data.forEachIndexed { index, filtrateBean ->
                if (filtrateBean.selected) {
                    filtrateBean.selected = false
                    mAdapter.notifyItemChanged(index)
                }
            }
            mAdapter.data[position].selected = true
            mAdapter.notifyItemChanged(position)
            tagSelect(mAdapter.data[position])
            dismiss()
        }
    }

}
