/*
 * Shows a centered popup listing space members, leaving out the logged-in user, in a vertical list
 * with an empty view. The caller assigns exitMemberClick and addMemberClick and supplies members
 * through setMemberData. Tapping a row's exit icon reports that member, and the add button passes
 * mDatas on and closes the popup.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.mb.xinhua.app.databinding.DialogManageSpaceMemberBinding
import com.mb.xinhua.app.ui.adapter.SpaceMemberAdapter

class ManageSpaceMemberDialog(context: Context) :
    CenterPopupView(context) {
    private lateinit var binding: DialogManageSpaceMemberBinding
    /**
     * Lazy, so setMemberData can fill the adapter before initPopupContent attaches it to the
     * recycler.
     */
    val mAdapter by lazy {
        SpaceMemberAdapter()
    }
    var mDatas = arrayListOf<SpaceMemberBean>()
    /**
     * Both callbacks default to no-ops and are read at click time, so they can be assigned any
     * time before a tap.
     */
    var exitMemberClick:(data:SpaceMemberBean)->Unit= {}
    var addMemberClick:(mDatas:ArrayList<SpaceMemberBean>)->Unit= {}
    override fun getImplLayoutId() = R.layout.dialog_manage_space_member
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogManageSpaceMemberBinding.bind(popupImplView)
        binding.tvAddMerber.setOnClickListener { dismiss() }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        mAdapter.run {
            // Appears when every member was filtered out, for example when the user is the only
            // member.
            setEmptyView(R.layout.layout_space_member_empty)
            addChildClickViewIds(R.id.ivExit)
            // The position indexes the adapter's own data list, so the reported member matches the
            // tapped row.
            setOnItemChildClickListener { adapter, view, position ->
                exitMemberClick(data[position])
            }
        }
        binding.tvAddMerber.setOnClickListener {
            // The callback gets the mDatas list object itself, so changes made to it there change
            // this dialog's list.
            addMemberClick(mDatas)
            dismiss()
        }

        binding.ivClose.setOnClickListener { dismiss() }

    }

    fun setMemberData(data: List<SpaceMemberBean>) {
        mDatas.clear()
        // Drops any member whose userId equals the cached user's id.
        mDatas.addAll(data.filter { it.userId != UserInfoCache.user?.id })
        mAdapter.setNewInstance(mDatas)
        mAdapter.notifyDataSetChanged()
    }
}
