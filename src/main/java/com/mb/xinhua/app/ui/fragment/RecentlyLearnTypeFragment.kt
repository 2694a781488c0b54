/*
 * Shows one type of recently learned items in a paged list and opens the matching detail screen
 * when an item is tapped. The type comes from the arguments set by newInstance and goes into every
 * getRecentLearn and clearRecentLearn call. Refresh and load-more ask the view model for pages,
 * and recentlyLearnData feeds the results to the adapter. clearRecentlyLearnData makes the host
 * activity refresh.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.databinding.FragmentMineCollectBinding
import com.mb.xinhua.app.ui.activity.CourseDetailActivity
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.RecentlyLearnActivity
import com.mb.xinhua.app.ui.adapter.RecentlyLearnAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh

class RecentlyLearnTypeFragment :
    BaseFragment<SearchViewModel, FragmentMineCollectBinding>() {
    /**
     * Created in the init block, so it exists before initView attaches it to the list.
     */
    var mAdapter: RecentlyLearnAdapter
    /**
     * Business type this page filters on; it is read from arguments in initView.
     */
    var mType = 0
    override fun initView(savedInstanceState: Bundle?) {
        // Requires arguments, as newInstance sets them; a null bundle throws here, and a bundle
        // without the key gives 0.
        mType = arguments?.getInt("type")!!
        val recycler: RecyclerView = mBind.recycler
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = mAdapter
        // The item's businessType picks the screen; any value other than 3, 4 or 6 does nothing on
        // tap.
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 3: model essay, 4: study content, 6: course
                when (mAdapter.data[position].businessType) {
                    3 -> InformationDetailActivity.startAction(
                        requireContext(),
                        DocType.ModelEssay.type,
                        ModelEssayBean(
                            businessId = mAdapter.data[position].businessId
                        )
                    )

                    // The same businessId fills both businessId and id of the ContentBean.
                    4 -> InformationDetailActivity.startAction(
                        requireContext(),
                        DocType.Study.type,
                        contentBean = ContentBean(
                            businessId = mAdapter.data[position].businessId,
                            id = mAdapter.data[position].businessId
                        )
                    )

                    6 -> CourseDetailActivity.startAction(
                        requireContext(),
                        mAdapter.data[position].businessId
                    )
                }
            }
        })
        // Both gestures pass loadingXml = false. Only onLoadRetry asks for the loading view.
        mBind.smartRefresh.refresh {
            mViewModel.getRecentLearn(businessType = mType, isRefresh = true, loadingXml = false)
        }.loadMore {
            mViewModel.getRecentLearn(businessType = mType, isRefresh = false, loadingXml = false)
        }
        // First load goes through onLoadRetry, so it refreshes with the loading view shown.
        onLoadRetry()
        // Assigned through the class, so this text applies to every ClassicsFooter, not only this
        // page.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    override fun initObserver() {
        super.initObserver()
        // Casts the host, so this fragment must live inside RecentlyLearnActivity or the clear
        // result throws.
        mViewModel.clearRecentlyLearnData.observe(this) {
            (activity as RecentlyLearnActivity).refreshData()
        }
        mViewModel.recentlyLearnData.observe(this) {
            // Null data throws; the refresh layout is passed so the helper can end refresh or
            // load-more on it.
            mAdapter.loadListSuccess(
                it!!,
                mBind.smartRefresh
            )
        }
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    /**
     * Also used for the first load, always as a refresh of the first page with the loading view.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getRecentLearn(businessType = mType, isRefresh = true, loadingXml = true)
    }

    /**
     * The result arrives through clearRecentlyLearnData, which then refreshes the activity.
     */
    fun clearData() {
        mViewModel.clearRecentLearn(businessType = mType)
    }

    init {
        mAdapter = RecentlyLearnAdapter()
    }

    companion object {
        /**
         * Use this instead of the constructor so initView finds the type argument.
         */
        fun newInstance(type: Int): RecentlyLearnTypeFragment {
            val fragment = RecentlyLearnTypeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
