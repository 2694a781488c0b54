/*
 * Centered popup that lists company members for the user to pick. setMemberData gives members
 * already in the space mark 2, drops the signed-in user and hands the list to the adapter. Tapping
 * a row toggles mark between 0 and 1 and updates the submit label with the selected count. Submit
 * passes every member with a positive mark to addMemberClick and closes the popup.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.mb.xinhua.app.databinding.DialogSpaceAddMemberBinding
import com.mb.xinhua.app.ui.adapter.CompanyMemberAdapter
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast

class ManageCompanyMemberDialog(context: Context) : CenterPopupView(context) {
    val mAdapter: CompanyMemberAdapter by lazy { CompanyMemberAdapter() }
    /**
     * Backing list for the adapter, cleared and refilled on each setMemberData call.
     */
    var mDatas = ArrayList<CompanyMemberBean>()
    private lateinit var binding: DialogSpaceAddMemberBinding

    /**
     * Receives all members with mark above 0, including mark 2 ones, when submit succeeds.
     */
    var addMemberClick: (list: List<CompanyMemberBean>) -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_space_add_member

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSpaceAddMemberBinding.bind(popupImplView)

        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_company_member_empty)
        // Rows with mark 2 match neither branch, so they can't be toggled; the count includes
        // them, so two such rows plus one tapped row show 3.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].mark == 0) {
                mAdapter.data[position].mark = 1
                mAdapter.notifyItemChanged(position)
                val list = mAdapter.data.filter { it.mark > 0 }
                val numb = list.count()
                changeSubmitText(numb)
            } else if (mAdapter.data[position].mark == 1) {
                mAdapter.data[position].mark = 0
                mAdapter.notifyItemChanged(position)
                val list = mAdapter.data.filter { it.mark > 0 }
                val numb = list.count()
                changeSubmitText(numb)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            // An empty list closes the popup without calling addMemberClick.
            if (mAdapter.data.isEmpty()) {
                dismiss()
            } else {
                // Only mark 1 rows count here, so a list holding only mark 2 rows still shows the
                // toast.
                if (mAdapter.data.count { it.mark == 1 } == 0) {
                    toast("请选择你要添加的成员")
                } else {
                    logE(mAdapter.data.toString())
                    logE(mAdapter.data.filter { it.mark > 0 }.toString())
                    addMemberClick.invoke(mAdapter.data.filter { it.mark > 0 })
                    dismiss()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Runs after initPopupContent, so binding exists and the label reflects marks set before
     * showing.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        val list = mAdapter.data.filter { it.mark > 0 }
        val numb = list.count()
        changeSubmitText(numb)
    }

    private fun changeSubmitText(numb: Int) {
        if (numb > 0) {
            binding.tvSubmit.text = "确定（已选${numb}人）"
        } else binding.tvSubmit.text = "确定"
    }


    /**
     * 设置成员数据
     * @param spaceMembers 空间成员集合
     * @param companyMembers 公司组织架构成员集合
     */
    fun setMemberData(spaceMembers: List<SpaceMemberBean>, companyMembers: List<CompanyMemberBean>) {
        // Rows whose id matches any space member's userId get mark 2; others keep their existing
        // mark.
        companyMembers.forEach { bean ->
            if (spaceMembers.any { it.userId == bean.id }) {
                bean.mark = 2
            }
        }

        mDatas.clear()
        // If no user is cached, only members with a null id are dropped.
        mDatas.addAll(companyMembers.filter { UserInfoCache.user?.id != it.id })
        mAdapter.setNewInstance(mDatas)
        mAdapter.notifyDataSetChanged()
    }
}
