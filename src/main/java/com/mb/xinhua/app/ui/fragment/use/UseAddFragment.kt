/*
 * Shows a paged vertical list of usage-increase records, filtered by a horizontal row of category
 * chips, and keeps the horizontal scroll position of every visible row in step. The selected chip
 * index supplies the dictCode for the initial load, chip taps, pull-to-refresh, load-more and
 * retry. The observer on useIncreaseInfo passes each page to the adapter. Row scrolling is synced
 * from two sides: the adapter reports a row's horizontal scroll through onScrollChanged, and
 * vertical scrolling reapplies the adapter's stored offset to rows that come into view.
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
import com.mb.xinhua.app.data.response.UseIncreaseBean
import com.mb.xinhua.app.databinding.FragmentUseBinding
import com.mb.xinhua.app.ui.adapter.UserAddAdapter
import com.mb.xinhua.app.ui.adapter.UserFiltrateAdapter
import com.mb.xinhua.app.ui.viewmodel.UseViewModel
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.loadsir.callback.Callback

class UseAddFragment : BaseFragment<UseViewModel, FragmentUseBinding>(),
    UserAddAdapter.OnScrollListener {

    val mAdapter by lazy { UserAddAdapter(this) }
    val mUserFiltrateAdapter by lazy { UserFiltrateAdapter() }

    /**
     * This is an index into the chip list, not a dictCode. It must stay within the list set in
     * initView because every request reads data[selected].
     */
    var selected = 0


    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvUse.layoutManager = LinearLayoutManager(
            mBind.rvUse.context, LinearLayoutManager.VERTICAL, false
        )
        mBind.rvUse.adapter = mAdapter

        mBind.rvFiltrate.layoutManager = LinearLayoutManager(
            mBind.rvFiltrate.context, LinearLayoutManager.HORIZONTAL, false
        )
        mBind.rvFiltrate.adapter = mUserFiltrateAdapter

        mUserFiltrateAdapter.setOnItemClickListener { _, _, position ->

            selected = position

            // Every flag is cleared before the tapped one is set, so exactly one chip shows as
            // selected. notifyDataSetChanged redraws all chips because the old position is not
            // tracked.
            mUserFiltrateAdapter.data.filter { it.selected }.forEach { it.selected = false }

            mUserFiltrateAdapter.data[position].selected = true
            mUserFiltrateAdapter.notifyDataSetChanged()

            mViewModel.useIncrease(true, true, mUserFiltrateAdapter.data[selected].dictCode)

        }


        mBind.rvUse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Rows bound during vertical scrolling would otherwise keep their own horizontal
                // offset, so each visible row is moved to the adapter's shared mScrollx.
                for (i in 0 until recyclerView.childCount) {

                    // Assumes every child holder is a BaseViewHolder whose layout contains
                    // R.id.scroll.
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as BaseViewHolder
                    val hsv = holder.getView<HorizontalScrollView>(R.id.scroll)
                    //找到adapter中的hsv，设置滑动位置
                    hsv.scrollTo(mAdapter.mScrollx, 0)
                }

            }
        })

        mBind.smartRefresh.refresh {
            mViewModel.useIncrease(true, quotaType = mUserFiltrateAdapter.data[selected].dictCode)

        }.loadMore {
            mViewModel.useIncrease(false, quotaType = mUserFiltrateAdapter.data[selected].dictCode)
        }


        val d1 = DictBatchChildBean(
            dictCode = "1",
            dictName = "妙笔工具"
        )

        val d2 = DictBatchChildBean(
            dictCode = "2",
            dictName = "妙笔学习"
        )
        val d3 = DictBatchChildBean(
            dictCode = "3",
            dictName = "妙笔文库"
        )

        // Built without a dictCode, so it carries the bean's default, and it starts selected. It
        // is placed first so that it matches selected = 0.
        val d4 = DictBatchChildBean(
            selected = true
        )


        val list = arrayListOf<DictBatchChildBean>()
        //对应接口 的传值
        list.add(d4)
        list.add(d1)
        list.add(d2)
        list.add(d3)
        mUserFiltrateAdapter.setList(list)



        // Runs after setList because it reads data[selected], which would index an empty list if
        // called earlier.
        mViewModel.useIncrease(true, true, mUserFiltrateAdapter.data[selected].dictCode)


    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.useIncreaseInfo.observe(this) { basePage ->

            // 在刷新时添加一个空对象
            if (basePage.isRefresh && basePage.records.size > 0) {
                // This happens only on refresh, so the extra row appears once at the top rather
                // than once per loaded page. An empty first page gets none.
                basePage.records.add(0, UseIncreaseBean())
            }

            mAdapter.loadListSuccess(basePage, mBind.smartRefresh)

        }
    }

    override fun getLoadingView() = mBind.smartRefresh

    override fun getEmptyStateLayout() = object : Callback() {
        override fun onCreateView() = R.layout.layout_use_empty
    }

    override fun onLoadRetry() {
        mViewModel.useIncrease(true, true, mUserFiltrateAdapter.data[selected].dictCode)
    }

    /**
     * The reporting row's position is ignored, and all visible rows, including that one, are
     * scrolled to the same x.
     */
    override fun onScrollChanged(position: Int, scrollX: Int) {

        synchronizeScrolls(scrollX)
    }

    private fun synchronizeScrolls(scrollX: Int) {
        for (i in 0 until mBind.rvUse.childCount) {
            val view = mBind.rvUse.getChildAt(i)
            val holder = mBind.rvUse.getChildViewHolder(view) as BaseViewHolder
            val hsv = holder.getView<HorizontalScrollView>(R.id.scroll)
            hsv.scrollTo(scrollX, 0)  // 设置HorizontalScrollView的滚动位置
        }
    }


}
