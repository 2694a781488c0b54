/*
 * Drives a screen with a horizontal tab row, a vertical type list and a paged content list inside
 * a pull-to-refresh layout. Start-up only requests tags, and the tag observer installs them as
 * tabs and starts the first content load through onLoadRetry. Tab or type selections,
 * pull-to-refresh and load-more all end in newMaterialSearch with the current tabId, and result
 * pages come back through the learningGardenSearch observer into the content adapter. tabId and
 * typeId are fragment state shared by click listeners and observers, so each selection is stored
 * before the reload that reads it. Opening a content item needs a stored token; otherwise the
 * login screen opens.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.FragmentStudyBinding
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.adapter.ContentAdapter
import com.mb.xinhua.app.ui.adapter.TabAdapter
import com.mb.xinhua.app.ui.adapter.TypeAdapter
import com.mb.xinhua.app.ui.viewmodel.StudyViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

class StudyFragment : BaseFragment<StudyViewModel, FragmentStudyBinding>() {
    private val mTabAdapter: TabAdapter by lazy { TabAdapter() }
    private val mTypeAdapter: TypeAdapter by lazy { TypeAdapter() }
    private val mContentAdapter: ContentAdapter by lazy { ContentAdapter(false) }
    /**
     * Id of the selected tab, sent with every content search; the empty string belongs to the
     * synthetic first tab added by the tag observer.
     */
    private var tabId: String = ""
    /**
     * Id of the selected type; the type-tree observer sets it to "-1" when the tree arrives empty.
     */
    private var typeId: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        mBind.smartRefresh.apply {
            // Pull-down restarts paging for the current tab with isRefresh = true, while load-more
            // passes false to continue from the pages already shown.
            refresh {
                mViewModel.newMaterialSearch(tabId, isRefresh = true)
            }
            loadMore {
                mViewModel.newMaterialSearch(tabId, isRefresh = false)
            }
        }
        mBind.llSearch.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        // No content is requested here; the first search waits until tags arrive and the tag
        // observer calls onLoadRetry.
        refreshData()
    }


    private fun initRecyclerView() {
        mBind.rvTab.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mTabAdapter
        }
        mBind.rvType.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mTypeAdapter
        }
        mBind.rvContent.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mContentAdapter
        }
        mTabAdapter.setOnItemClickListener { _, _, position ->
            if (mTabAdapter.data[position].selected)
                return@setOnItemClickListener
            //Tab：点击切换后重新加载内容列表
            mTabAdapter.data.forEach {
                it.selected = false
            }
            mTabAdapter.data[position].selected = true
            // tabId must be set before onLoadRetry, because that call reads it to build the
            // search.
            tabId = mTabAdapter.data[position].id
            mTabAdapter.notifyDataSetChanged()
            onLoadRetry()
        }
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (mTypeAdapter.data[position].selected)
                return@setOnItemClickListener
            //type分类：点击切换后重新加载内容列表
            mTypeAdapter.data.forEach {
                it.selected = false
            }
            mTypeAdapter.data[position].selected = true
            typeId = mTypeAdapter.data[position].id
            mTypeAdapter.notifyDataSetChanged()
            onLoadRetry()
        }
        mContentAdapter.setOnItemClickListener { _, _, position ->
            if (!TokenCache.token.isNullOrEmpty()) {
                InformationDetailActivity.startAction(
                    requireContext(),
                    type = DocType.Study.type,
                    contentBean = mContentAdapter.data[position]
                )
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
    }

    fun refreshData() {
        // The result of this request arrives through listByTagTypeData, whose observer builds the
        // tab row.
        mViewModel.listByTagTypeNew(8)
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.listByTagTypeData.observe(this) {
            if (it.isNullOrEmpty() || it.size < 1)
                return@observe
            // Prepends a synthetic first tab with an empty id and selects it, so the first content
            // load after tags arrive uses an empty tabId. A copy of the emitted list gets the tab.
            val list = it.toMutableList()
            list.forEach { bean -> bean.selected = false }
            list.add(0, FiltrateBean("", name = "全部"))
            list[0].selected = true
            tabId = list[0].id
            mTabAdapter.setNewInstance(list)
            onLoadRetry()
        }
        mViewModel.treeByTagTypeData.observe(this, Observer {
            // A null or empty tree clears the type list, sets typeId to "-1" and still reloads the
            // content.
            if (it.isNullOrEmpty() || it.size == 0) {
                mTypeAdapter.data.clear()
                mTypeAdapter.notifyDataSetChanged()
                typeId = "-1"
                onLoadRetry()
                return@Observer
            }
            // Unlike the tab observer, this marks the first item of the emitted list itself rather
            // than a copy.
            it[0].selected = true
            typeId = it[0].id
            mTypeAdapter.setNewInstance(it)
            onLoadRetry()
        })
        mViewModel.learningGardenSearch.observe(this) {
            // Pages from both refresh and load-more arrive here, and loadListSuccess receives the
            // refresh layout along with each page.
            mContentAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "smartWriting/learningGardenSearch" -> {
                // Only for the content search, a 500 error shows the empty layout; other codes and
                // all other requests go to the base handling.
                if (loadStatus.errorCode == 500) {
                    showEmptyUi()
                } else {
                    super.onRequestError(loadStatus)
                }
            }

            else -> {
                super.onRequestError(loadStatus)
            }
        }
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_space_doc_empty
            }
        }
    }

    override fun onLoadRetry() {
        // Used by the first load, tab and type switches and both tag observers; unlike
        // pull-to-refresh it passes loadingXml = true and always restarts from the first page.
        mViewModel.newMaterialSearch(tabId, isRefresh = true, loadingXml = true)
    }
}
