/*
 * Shows a popup with two linked lists: a left list of types and a right list of tags taken from
 * the view model's sucaiAllTag. A "全部" row heads the left list and a "不限" row heads the right
 * list. Choosing a left row rebuilds the right list. Choosing a right row reports it through
 * tagSelect and dismisses the popup. Each list keeps a single selected row by clearing every
 * selected flag before it sets one. setTypeData must fill the left list before setLeftSelected or
 * setRightSelected run, because both index row 0.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.DialogSearchSelectTypeBinding
import com.mb.xinhua.app.ui.adapter.SelectTypeAdapter
import com.mb.xinhua.app.ui.adapter.SelectTypeTwoAdapter
import com.mb.xinhua.app.ui.viewmodel.MaterialViewModel

@SuppressLint("ViewConstructor")
class MaterialTypeDialog(
    context: Context,
    var mMaterialViewModel: MaterialViewModel,
) : PartShadowPopupView(context) {
    private lateinit var mBinding: DialogSearchSelectTypeBinding
    /**
     * Left list of types; row 0 is the "全部" row that setTypeData inserts.
     */
    var mAdapter = SelectTypeAdapter()
    /**
     * Right list of tags for the current left row, always headed by a "不限" row once it is built.
     */
    var mRightAdapter = SelectTypeTwoAdapter()
    override fun getImplLayoutId(): Int = R.layout.dialog_search_select_type

    var typeSelect: (FiltrateBean) -> Unit = {}
    var tagSelect: (FiltrateBean) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DialogSearchSelectTypeBinding.bind(popupImplView)
        mBinding.recyclerViewLeft.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // Tapping a row that is already selected does nothing, so the right list is not rebuilt
        // without need.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.data[position].selected) {
                mAdapter.data.forEachIndexed { index, filtrateBean ->
                    if (filtrateBean.selected) {
                        filtrateBean.selected = false
                        mAdapter.notifyItemChanged(index)
                    }
                }
                mAdapter.data[position].selected = true
                mAdapter.notifyItemChanged(position)
                // Row 0 ("全部") shows every tag; any other row shows only the tags that belong to
                // it.
                if (position == 0) {
                    initAllRightData()
                } else {
                    initRightData(position)
                }
            }
        }

        mBinding.recyclerViewRight.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mRightAdapter
        }
        mRightAdapter.setOnItemClickListener { _, _, position ->
            if (!mRightAdapter.data[position].selected) {
                mRightAdapter.data.forEachIndexed { index, filtrateBean ->
                    if (filtrateBean.selected) {
                        filtrateBean.selected = false
                        mRightAdapter.notifyItemChanged(index)
                    }
                }
                mRightAdapter.data[position].selected = true
                mRightAdapter.notifyItemChanged(position)
                // The listener runs before dismiss(), so it sees the newly selected tag.
                tagSelect(mRightAdapter.data[position])
                dismiss()
            }
        }
        // The right list is built here only when "全部" is selected and the list is still empty,
        // which is how setTypeData leaves it; "不限" starts out selected.
        if (mAdapter.data.size > 0 && mAdapter.data[0].selected && mRightAdapter.data.isEmpty()) {
            val rightList = arrayListOf<FiltrateBean>()
            (mMaterialViewModel.sucaiAllTag.value)?.let { rightList.addAll(it) }
            rightList.add(
                0, FiltrateBean(
                    "", name = "不限", selected = true
                )
            )
            mRightAdapter.setNewInstance(rightList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTypeData(datas: ArrayList<FiltrateBean>) {
        // Incoming beans may still carry selected flags from an earlier pick, so they are cleared
        // before "全部" is marked selected.
        datas.forEach {
            it.selected = false
        }
        val addAll = arrayListOf<FiltrateBean>()
        addAll.addAll(datas)
        addAll.add(0, FiltrateBean(name = "全部", selected = true))
        mAdapter.setNewInstance(addAll)
        // Emptying the right list lets initPopupContent rebuild it from all tags.
        mRightAdapter.setNewInstance(arrayListOf())
    }

    fun setLeftSelected(name: String) {
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if (filtrateBean.selected) {
                filtrateBean.selected = false
                mAdapter.notifyItemChanged(index)
            }
        }
        // target stays 0 when no name matches, so the right list falls back to all tags; when
        // several rows match, the last one wins.
        var target = 0
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if (name == filtrateBean.name) {
                filtrateBean.selected = true
                mAdapter.notifyItemChanged(index)
                target = index
            }
        }
        // Both branches put "不限" at index 0, so data[0] exists even when there are no
        // tags.
        if (target == 0) {
            initAllRightData()
        } else {
            initRightData(target)
        }
        // The "不限" head row is selected and reported, but the popup stays open.
        mRightAdapter.data[0].selected = true
        mRightAdapter.notifyItemChanged(0)
        tagSelect(mRightAdapter.data[0])
    }

    /** The right list for row 0 ("全部"): every tag, "不限" first. */
    private fun initAllRightData() {
        val rightList = arrayListOf<FiltrateBean>()
        (mMaterialViewModel.sucaiAllTag.value)?.let { rightList.addAll(it) }
        rightList.add(
            0, FiltrateBean(
                "", name = "不限"
            )
        )
        mRightAdapter.setNewInstance(rightList)
    }

    /**
     * For a left row with id X, the list becomes "不限" followed by every tag whose parentId equals
     * X, in sucaiAllTag order. The head row carries X and keeps the left row's name in enName.
     */
    private fun initRightData(position: Int) {
        val rightList =
            (mMaterialViewModel.sucaiAllTag.value)?.filter { it.parentId == mAdapter.data[position].id }
        val addAll = arrayListOf<FiltrateBean>()
        rightList?.let { addAll.addAll(it) }
        addAll.add(
            0,
            FiltrateBean(
                mAdapter.data[position].id,
                3,
                name = "不限",
                enName = mAdapter.data[position].name
            )
        )
        mRightAdapter.setNewInstance(addAll)
    }

    /**
     * Resets the left list to "全部", rebuilds the right list from all tags, and selects the tag
     * named name. If no tag has that name, target stays 0 and "不限" is reported. The popup then
     * closes.
     */
    fun setRightSelected(name: String) {
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if (filtrateBean.selected) {
                filtrateBean.selected = false
                mAdapter.notifyItemChanged(index)
            }
        }
        mAdapter.data[0].selected = true
        mAdapter.notifyItemChanged(0)
        val newRight = arrayListOf<FiltrateBean>()
        (mMaterialViewModel.sucaiAllTag.value)?.let { newRight.addAll(it) }
        newRight.add(0, FiltrateBean("", name = "不限"))
        mRightAdapter.setNewInstance(newRight)
        var target = 0
        // The rebuilt list reuses the tag objects from sucaiAllTag, so flags left by earlier picks
        // are cleared before the match is marked.
        mRightAdapter.data.forEachIndexed { index, filtrateBean ->
            if (filtrateBean.selected) {
                filtrateBean.selected = false
                mRightAdapter.notifyItemChanged(index)
            }
        }
        mRightAdapter.data.forEachIndexed { index, filtrateBean ->
            if (name == filtrateBean.name) {
                filtrateBean.selected = true
                mRightAdapter.notifyItemChanged(index)
                target = index
            }
        }
        tagSelect(mRightAdapter.data[target])
        dismiss()
    }
}
