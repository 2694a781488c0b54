/*
 * Shows a screen with a horizontal tab strip, a vertical type list and a paged content list.
 * Start-up requests tag lists with 8. When tabs arrive, a 全部 entry is prepended and selected, and
 * the content search runs for the selected tab id. Tab and type clicks change the selection, store
 * its id and rerun the search through onLoadRetry, while pull-to-refresh and load-more call the
 * same search with true or false as the fifth argument. Opening a content item needs a stored
 * token; without one, login opens instead.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.ActivityStudyBinding
import com.mb.xinhua.app.R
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

/**
 * 描述：学习园地
 */
class StudyActivity : BaseActivity<StudyViewModel, ActivityStudyBinding>() {
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, StudyActivity::class.java))
        }
    }

    private val mTabAdapter by lazy { TabAdapter() }
    private val mTypeAdapter by lazy { TypeAdapter() }
    private val mContentAdapter by lazy { ContentAdapter(false) }

    /**
     * Id of the selected tab, sent as the first search argument; it is empty while the 全部 entry is
     * selected.
     */
    private var tabId: String = ""
    /**
     * Id of the selected type; it becomes "-1" when an empty or null type list arrives.
     */
    private var typeId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.setOnClickListener { finish() }
        initRecyclerView()
        // Refresh and load-more differ only in the fifth argument, true or false, so both keep the
        // current tabId.
        mBind.smartRefresh.refresh {
            mViewModel.newMaterialSearch(tabId, "", "1", "", true)
        }.loadMore {
            mViewModel.newMaterialSearch(tabId, "", "1", "", false)
        }
        mBind.llSearch.setOnClickListener { SearchActivity.startAction(this) }
        // Tabs are requested once here; the content search starts only when the tab list arrives
        // in initObserver.
        refreshData()
    }

    private fun initRecyclerView() {
        mBind.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvTab.adapter = mTabAdapter
        mBind.rvType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvType.adapter = mTypeAdapter
        mBind.rvContent.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = mContentAdapter
        // A click on the already selected tab does nothing. Otherwise every entry is cleared
        // before one is marked, so exactly one tab stays selected, and the whole list is redrawn
        // because two rows change.
        mTabAdapter.setOnItemClickListener { _, _, position ->
            if (!mTabAdapter.data[position].selected) {
                mTabAdapter.data.forEach {
                    it.selected = false
                }
                mTabAdapter.data[position].selected = true
                tabId = mTabAdapter.data[position].id
                mTabAdapter.notifyDataSetChanged()
                onLoadRetry()
            }
        }
        // Types follow the same single-selection rule, and the new typeId is stored before the
        // search reruns.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (!mTypeAdapter.data[position].selected) {
                mTypeAdapter.data.forEach {
                    it.selected = false
                }
                mTypeAdapter.data[position].selected = true
                typeId = mTypeAdapter.data[position].id
                mTypeAdapter.notifyDataSetChanged()
                onLoadRetry()
            }
        }
        // A null or empty token sends the user to login instead of the detail screen.
        mContentAdapter.setOnItemClickListener { _, _, position ->
            val token = TokenCache.token
            if (token.isNullOrEmpty())
                VerifyUtil.jumpToLoginActivity(this)
            else
                InformationDetailActivity.startAction(
                    this,
                    DocType.Study.type,
                    contentBean = mContentAdapter.data[position]
                )
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.listByTagTypeData.observe(this) {
            if (!it.isNullOrEmpty() && it.size >= 1) {
                // An "全部" entry with an empty id goes first and starts selected, so the first
                // search after tabs load runs with an empty tabId. A copy of the received list
                // gets the entry before it is handed to the adapter.
                val list = it.toMutableList()
                // Clearing the flags first keeps 全部 the only selected entry, even if received
                // beans arrive already marked.
                list.forEach { bean -> bean.selected = false }
                list.add(0, FiltrateBean("", name = "全部"))
                list[0].selected = true
                tabId = list[0].id
                mTabAdapter.setNewInstance(list)
                onLoadRetry()
            }
        }
        mViewModel.treeByTagTypeData.observe(this) {
            // Unlike the tabs, the received list itself is marked and handed over: its first type
            // is preselected and no 全部 entry is added.
            if (!it.isNullOrEmpty()) {
                it[0].selected = true
                typeId = it[0].id
                mTypeAdapter.setNewInstance(it)
                onLoadRetry()
            } else {
                // An empty or null list empties the type column and stores "-1" before the search
                // runs again.
                mTypeAdapter.data.clear()
                mTypeAdapter.notifyDataSetChanged()
                typeId = "-1"
                onLoadRetry()
            }
        }
        mViewModel.learningGardenSearch.observe(this) {
            loadListSuccess(
                mContentAdapter, it, mBind.smartRefresh
            )
        }
    }


    fun refreshData() {
        mViewModel.listByTagTypeNew(8)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only error code 500 from the learningGardenSearch request shows the empty layout; other
        // codes, and errors from other requests, go to the base handling.
        if (loadStatus.requestCode == "smartWriting/learningGardenSearch") {
            when (loadStatus.errorCode) {
                500 -> showEmptyUi()
                else -> super.onRequestError(loadStatus)
            }
        } else super.onRequestError(loadStatus)
    }

    override fun getLoadingView(): SmartRefreshLayout = mBind.smartRefresh

    override fun getEmptyStateLayout(): Callback = object : Callback() {
        override fun onCreateView(): Int = R.layout.layout_space_doc_empty
    }

    /**
     * Tab clicks, type clicks and both tag observers rerun the search here; it adds a sixth
     * argument, true, which refresh and load-more leave out.
     */
    override fun onLoadRetry() {
        mViewModel.newMaterialSearch(tabId, "", "1", "", true, true)
    }

    override fun showToolBar(): Boolean = false
}
