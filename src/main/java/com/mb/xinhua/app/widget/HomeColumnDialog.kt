package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.mb.xinhua.app.databinding.DialogHomeColumnBinding

/**
 * 首页-专栏屏蔽选择（挂在专栏关闭按钮下方）
 * 列出当前展示的专栏，点击某一行回调它在 datas 中的位置，由调用方确认屏蔽。
 */
@SuppressLint("ViewConstructor")
class HomeColumnDialog(context: Context, private val datas: List<HomeCourseInfoBean>) :
    AttachPopupView(context) {

    private lateinit var binding: DialogHomeColumnBinding
    private val mAdapter = HomeColumnDeleteAdapter()

    var positionClick: (Int) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_column
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogHomeColumnBinding.bind(popupImplView)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // setList copies the rows, so removing a column from the caller's list later does not
        // change this popup's rows; positions match datas as passed in.
        mAdapter.setList(datas)
        mAdapter.setOnItemClickListener { _, _, position ->
            positionClick.invoke(position)
        }
    }
}

/**
 * 专栏屏蔽列表的一行：专栏名称
 */
private class HomeColumnDeleteAdapter :
    BaseQuickAdapter<HomeCourseInfoBean, BaseViewHolder>(R.layout.item_home_column_delete) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseInfoBean) {
        holder.setText(R.id.textTitle, item.name)
    }
}
