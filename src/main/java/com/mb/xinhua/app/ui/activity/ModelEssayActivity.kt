/*
 * Shows model essays filtered at two levels: two fixed tabs, a type list loaded for the chosen
 * tab, and a paged essay list for the chosen type. initView fills the tabs and asks for the types
 * of tabId; the types observer selects the first type, stores its id in typeId and calls
 * onLoadRetry, which starts the essay search whose result the essay observer passes to
 * loadListSuccess. A tab click clears the essays and reloads the types, and a type click changes
 * typeId and searches again. tabId and typeId are the shared state that every request reads.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.ActivityModelEssayBinding
import com.mb.xinhua.app.ui.adapter.ModelEssayAdapter
import com.mb.xinhua.app.ui.adapter.TabAdapter
import com.mb.xinhua.app.ui.adapter.TypeAdapter
import com.mb.xinhua.app.ui.viewmodel.ModelEssayViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

class ModelEssayActivity : BaseActivity<ModelEssayViewModel, ActivityModelEssayBinding>() {

    companion object {

        /**
         * Starts the screen with no extras.
         */
        fun startAction(context: Context) {
            run {
                val intent = Intent(context, ModelEssayActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    private val mTabAdapter: TabAdapter by lazy {
        TabAdapter()
    }
    private val mTypeAdapter: TypeAdapter by lazy {
        TypeAdapter()
    }
    private val mModelEssayAdapter: ModelEssayAdapter by lazy {
        ModelEssayAdapter()
    }

    /**
     * The first entry starts selected, which matches the default tabId of 1.
     */
    private var mFiltrateBeans: ArrayList<FiltrateBean> = arrayListOf()

    /**
     * One-based tab position sent to listByTagType: the tab at position 0 gives 1, position 1
     * gives 2.
     */
    private var tabId: Int = 1
    /**
     * Id of the selected type. It stays empty until types arrive and is reset to empty when a tab
     * has none.
     */
    private var typeId: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        mFiltrateBeans = arrayListOf(
            FiltrateBean(
                name = "法定范文", selected = true
            ),
            FiltrateBean(
                name = "事务性范文", selected = false
            )
        )

        mBind.llSearch.setOnClickListener {
            SearchActivity.startAction(this)
        }

        mBind.ivBack.setOnClickListener {
            finish()
        }
        //初始化RecyclerView
        initRecyclerView()

        // Pull-to-refresh and load-more both search with a single space as keyword and the current
        // typeId; only the boolean differs, true here and false for load-more.
        mBind.smartRefresh.refresh {
            mViewModel.materialSearch(
                " ", typeId, true
            )
        }.loadMore {
            mViewModel.materialSearch(
                " ", typeId, false
            )
        }

        // Requests the default tab's types; the essays are loaded only after the observer receives
        // them.
        mViewModel.listByTagType(tabId, -1, -1)
    }

    private fun initRecyclerView() {
        //类型
        mBind.rvTab.apply {
            layoutManager = LinearLayoutManager(this@ModelEssayActivity, RecyclerView.HORIZONTAL, false)
            adapter = mTabAdapter
        }
        mTabAdapter.setNewInstance(mFiltrateBeans)
        //类型
        mBind.rvType.apply {
            layoutManager = LinearLayoutManager(this@ModelEssayActivity, RecyclerView.VERTICAL, false)
            adapter = mTypeAdapter
        }
        //内容
        mBind.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ModelEssayActivity, RecyclerView.VERTICAL, false)
            adapter = mModelEssayAdapter
        }
        mTabAdapter.setOnItemClickListener { _, _, position ->
            if (!mTabAdapter.data[position].selected) {
                for (bean in mTabAdapter.data) {
                    bean.selected = false
                }
                mTabAdapter.data[position].selected = true
                mTabAdapter.notifyDataSetChanged()
                // Clears the old tab's essays so they are not shown while the new types load.
                mModelEssayAdapter.data.clear()
                mModelEssayAdapter.notifyDataSetChanged()
                tabId = position + 1
                mViewModel.listByTagType(tabId, -1, -1)
            }
        }
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (!mTypeAdapter.data[position].selected) {
                for (bean in mTypeAdapter.data) {
                    bean.selected = false
                }
                mTypeAdapter.data[position].selected = true
                // The type's id becomes the filter for every later search, including refresh and
                // load-more.
                typeId = mTypeAdapter.data[position].id
                mTypeAdapter.notifyDataSetChanged()
                onLoadRetry()
            }
        }

        mModelEssayAdapter.setOnItemClickListener { _, _, position ->
            val token = TokenCache.getToken()
            if (token.isNullOrEmpty()){
                VerifyUtil.jumpToLoginActivity(this@ModelEssayActivity)
            }else{
                InformationDetailActivity.startAction(
                    this@ModelEssayActivity,
                    DocType.ModelEssay.type, mModelEssayAdapter.data[position]
                )
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.listByTagTypeData.observe(this, {
            if (!it.isNullOrEmpty()) {
                // Selecting the first item before it reaches the adapter keeps the highlighted row
                // and typeId in step.
                it[0].selected = true //默认选中第一个
                typeId = it[0].id
                mTypeAdapter.setNewInstance(it)
                onLoadRetry()
            } else {
                // With no types, the list is emptied and typeId reset, and a search still runs
                // with the empty id.
                mTypeAdapter.data.clear()
                mTypeAdapter.notifyDataSetChanged()
                typeId = ""
                onLoadRetry()
            }
        })
        mViewModel.modelEssayData.observe(this, {
            // it!! throws if the LiveData ever emits null.
            loadListSuccess(
                mModelEssayAdapter,
                it!!,
                mBind.smartRefresh
            )
            mModelEssayAdapter.notifyDataSetChanged()
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "smartWriting/learningGardenSearch" -> {
                // For the search request, error code 500 is treated as no data and shows the empty
                // layout; other codes fall back to the base handling.
                if (loadStatus.errorCode == 500) {
                    //空数据
                    showEmptyUi()
                }else{
                    super.onRequestError(loadStatus)
                }
            }
            else -> super.onRequestError(loadStatus)
        }
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    /**
     * Empty state uses the document-empty layout.
     */
    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_space_doc_empty
            }
        }
    }


    /**
     * Also called after every type change, not only on retry. It searches with an empty keyword,
     * the current typeId, and a fourth argument that the other search calls omit.
     */
    override fun onLoadRetry() {
        mViewModel.materialSearch(
            "", typeId, true,true
        )
    }

    //子页面的顶部导航栏是否展示
    override fun showToolBar(): Boolean {
        // The layout supplies its own back button, ivBack.
        return false
    }


}
