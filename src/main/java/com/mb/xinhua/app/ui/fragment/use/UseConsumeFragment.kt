/*
 * Shows a paged list of usage records with a horizontal strip of filter chips above it. initView
 * wires both lists and asks for the filter data first. The filter observer adds a default chip at
 * index 0 and only then requests records, so every later request can read the chip at index
 * selected. The record observer hands each page to the adapter. The scroll listener and
 * onScrollChanged share the rows' HorizontalScrollView, so every visible row keeps the same
 * horizontal offset.
 */
package com.mb.xinhua.app.ui.fragment.use

import android.os.Bundle
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.data.response.UseDetailBean
import com.mb.xinhua.app.databinding.FragmentUseBinding
import com.mb.xinhua.app.ui.adapter.UserAdapter
import com.mb.xinhua.app.ui.adapter.UserFiltrateAdapter
import com.mb.xinhua.app.ui.viewmodel.UseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.loadsir.callback.Callback

/**
 * Implements UserAdapter.OnScrollListener so that a horizontal swipe inside one row, reported back
 * through onScrollChanged, is copied to every other visible row.
 */
class UseConsumeFragment : BaseFragment<UseViewModel, FragmentUseBinding>(), UserAdapter.OnScrollListener {

    // 默认选中第一项
    var selected = 0

    /**
     * 使用记录 列表 Adapter
     */
    val mAdapter by lazy { UserAdapter(this) }

    /**
     * 使用记录  状态筛选 列表 Adapter
     */
    val mUserFiltrateAdapter by lazy { UserFiltrateAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvUse.layoutManager =
            LinearLayoutManager(mBind.rvUse.context, RecyclerView.VERTICAL, false)
        mBind.rvUse.adapter = mAdapter

        mBind.rvFiltrate.layoutManager =
            LinearLayoutManager(mBind.rvFiltrate.context, RecyclerView.HORIZONTAL, false)
        mBind.rvFiltrate.adapter = mUserFiltrateAdapter

        // 筛选选项 item 点击
        mUserFiltrateAdapter.setOnItemClickListener { adapter, view, position ->
            selected =position
            // Clears any earlier selection before marking the tapped chip, so only one chip is
            // highlighted at a time.
            mUserFiltrateAdapter.data.filter { it.selected }.forEach { it.selected = false }
            mUserFiltrateAdapter.data[position].selected = true
            // A full refresh is used because at least two positions change: the old chip and the
            // new one.
            mUserFiltrateAdapter.notifyDataSetChanged()

            // 请求数据
            mViewModel.useDetail(isRefresh = true, loadingXml = true,quotaType = mUserFiltrateAdapter.data[selected].dictCode)
        }

        // 列表滑动时，将所有可见item的横向滚动位置同步为当前记录的位置
        mBind.rvUse.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (i in 0 until recyclerView.childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as BaseViewHolder
                    // Rows that scroll into view vertically are set to the adapter's stored offset
                    // mScrollx, so a newly bound row lines up with the rows already shown.
                    holder.getView<HorizontalScrollView>(R.id.scroll).scrollTo(mAdapter.mScrollx, 0)
                }
            }
        })

        // Pull-to-refresh sends isRefresh = true to reload the first page, and load-more sends
        // false to append the next page. Both use the dictCode of the selected chip.
        mBind.smartRefresh.refresh {
            mViewModel.useDetail(isRefresh = true,quotaType = mUserFiltrateAdapter.data[selected].dictCode)
        }.loadMore {
            mViewModel.useDetail(isRefresh = false,quotaType = mUserFiltrateAdapter.data[selected].dictCode)
        }
        // Only the filter list is requested here. The first record request waits for its observer,
        // because the selected index has no chip to read until that list arrives.
        mViewModel.dictDataList()
    }


    override fun initObserver() {
        super.initObserver()
        // 筛选状态
        mViewModel.dictDataListInfo.observe(this) {
            // setList followed by an insert at 0 moves each server entry up by one. With the
            // default selected = 0, the default chip comes first. Example: three server chips end
            // up at indices 1 to 3.
            mUserFiltrateAdapter.setList(it)
            // 头部添加一个默认选中的筛选项
            mUserFiltrateAdapter.data.add(
                0, DictBatchChildBean(selected = true)
            )
            mUserFiltrateAdapter.notifyDataSetChanged()

            // 查询使用记录
            mViewModel.useDetail(isRefresh = true, loadingXml = true,quotaType = mUserFiltrateAdapter.data[selected].dictCode)
        }
        // 使用记录
        mViewModel.useDetailData.observe(this) {
            // 刷新且有数据时，在头部插入一条空记录
            if (it.isRefresh && it.records.size > 0) {
                // The blank record is added only on a refresh that returned records, so it appears
                // once, at the top of the first page. Appended pages and empty results are passed
                // on unchanged.
                it.records.add(0,
                    UseDetailBean(
                        id = "",
                        userId = "",
                        companyId = "",
                        quotaTypeName = "",
                        terminalType = "",
                        unit = "",
                        skuName = "",
                        userName = "",
                        createTime = "",
                        amount = 0,
                        remain = 0,
                        quotaType = 0,
                        productSkuType = 0,
                        status = 0
                    )
                )
            }
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_use_empty
            }
        }
    }

    override fun getLoadingView(): SmartRefreshLayout? {
        return mBind.smartRefresh
    }

    override fun onLoadRetry() {
        // Retrying reloads the first page with the loading view and keeps the current filter.
        mViewModel.useDetail(isRefresh = true, loadingXml = true,quotaType = mUserFiltrateAdapter.data[selected].dictCode)
    }


    override fun onScrollChanged(position: Int, scrollX: Int) {
        synchronizeScrolls(scrollX)
    }

    /**
     * 同步所有item的左右滑
     */
    private fun synchronizeScrolls(scrollX: Int) {
        // Only the rows attached to the RecyclerView are visited, so detached or recycled views
        // are left as they are.
        for (i in 0 until mBind.rvUse.childCount) {
            val v = mBind.rvUse.getChildAt(i)
            val holder = mBind.rvUse.getChildViewHolder(v) as BaseViewHolder
            val scrollView = holder.getView<HorizontalScrollView>(R.id.scroll)
            scrollView.scrollTo(scrollX, 0)
        }
    }
}
