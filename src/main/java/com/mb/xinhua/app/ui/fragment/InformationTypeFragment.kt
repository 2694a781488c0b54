/*
 * Shows one of three information pages chosen by the "type" argument: a model-essay list filtered
 * by two built-in categories, a material list filtered by tags fetched through the view model, or
 * a static panel with list loading turned off. initView reads the type, attaches adapters to the
 * three recycler views, configures the matching mode, and ends with onLoadRetry for the first
 * load. Refresh, load-more and retry all read the one selected entry of oneRecyclerAdapter through
 * select[0], while tag and oneIndex carry the chosen material tag between the click handler, the
 * tag-list observer and the search calls. Results arrive through LiveData observers that fill the
 * two list adapters and end the SmartRefresh animation. Item clicks and the two expert entries
 * first check the stored token and send users without one to login.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.InformationType
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.databinding.FragmentInformationTypeBinding
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.adapter.ModelEssayAdapter
import com.mb.xinhua.app.ui.adapter.OneRecyclerAdapter
import com.mb.xinhua.app.ui.adapter.SourceMaterialAdapter
import com.mb.xinhua.app.ui.viewmodel.InformationViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterExpertDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible

class InformationTypeFragment :
    BaseFragment<InformationViewModel, FragmentInformationTypeBinding>() {


    /**
     * Position of the material tag to mark selected whenever the tag list is reloaded; the
     * material click handler writes it and the listByTagTypeData observer reads it as
     * it[oneIndex].
     */
    var oneIndex = 0
    val modelEssayAdapter: ModelEssayAdapter by lazy { ModelEssayAdapter() }
    val sourceMaterialAdapter: SourceMaterialAdapter by lazy { SourceMaterialAdapter() }


    val oneRecyclerAdapter: OneRecyclerAdapter by lazy { OneRecyclerAdapter() }
    var oneRecyclerBeans = arrayListOf<FiltrateBean>()
    var modelEssayBeans = arrayListOf<ModelEssayBean>()
    var materialBeans = arrayListOf<MaterialBean>()

    /**
     * Tag ids for famousQuotesSearch; in material mode it is cleared and refilled with the one
     * selected id before each search.
     */
    var tag = arrayListOf<String>()
    var mType: String = ""

    companion object {
        /**
         * The type goes into the arguments under "type"; initView reads it with !!, so the
         * fragment must carry that argument, as this factory ensures.
         */
        fun newInstance(type: String): InformationTypeFragment {
            val fragment = InformationTypeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getString("type")!!

        initRecyclerView()

        if (mType == InformationType.ModelEssay.type) {
            initModelEssayView()
        } else if (mType == InformationType.Material.type) {
            initSourceMaterialView()
        } else {
            initMoreView()
        }

        // The cast matches this adapter's content; every opening of a detail page is guarded by
        // the same token check.
        modelEssayAdapter.setOnItemClickListener { _, _, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.ModelEssay.type,
                    modelEssayAdapter.data[position] as ModelEssayBean
                )
            }
        }
        sourceMaterialAdapter.setOnItemClickListener { _, _, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.Material.type,
                    materialBean = sourceMaterialAdapter.data[position] as MaterialBean
                )
            }
        }
        mBind.clWenDao.setOnClickListener {
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                XPopup.Builder(requireContext()).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asCustom(CenterExpertDialog(requireContext())).show()
            }
        }

        mBind.clXuexi.setOnClickListener {
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                XPopup.Builder(requireContext()).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asCustom(CenterExpertDialog(requireContext())).show()
            }
        }

        // In model-essay mode the category list is already filled here, so this searches with the
        // selected category; in material mode it requests the tag list, and the observer then runs
        // the search.
        onLoadRetry()


    }

    private fun initRecyclerView() {
        mBind.apply {
            oneRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = oneRecyclerAdapter
            }
            rvInformation.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = modelEssayAdapter
            }
            rvInformation2.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = sourceMaterialAdapter
            }
        }

    }

    private fun initMoreView() {
        mBind.apply {
            // Neither pull-to-refresh nor load-more is wired in this mode, so both gestures are
            // turned off and both lists are hidden.
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setEnableRefresh(false)
            smartRefresh.gone()
            oneRecyclerView.gone()
            llMore.visible()
        }

    }

    /**
     * 初始化范文
     */
    private fun initModelEssayView() {
        mBind.apply {
            smartRefresh
                .refresh {
                    // Relies on exactly one selected category: the click handler below clears all
                    // flags and then sets one, and the first category is created selected.
                    val select = oneRecyclerAdapter.data.filter { item ->
                        item.selected
                    }
                    // Refresh passes true and load-more passes false as the third argument, each
                    // with the selected category's tagType.
                    mViewModel.materialSearch("", arrayListOf(), true, tagType = select[0].tagType)
                }.loadMore {
                    val select = oneRecyclerAdapter.data.filter { item ->
                        item.selected
                    }
                    mViewModel.materialSearch(
                        "",
                        arrayListOf(),
                        false,
                        tagType = select[0].tagType
                    )
                }
            // Runs before the categories below are added, so tagType 1 is given directly to match
            // the category that starts selected.
            mViewModel.materialSearch("", tag, true, tagType = 1)
            rvInformation.visible()
            rvInformation2.gone()
        }
        // The two categories are built locally, not fetched; refresh and retry filter on selected,
        // so one must be selected from the start.
        oneRecyclerBeans.add(
            FiltrateBean(
                "", 1, "", "法定范文", "", "", "", "", "", "", 1, 1, 0, true
            )
        )
        oneRecyclerBeans.add(
            FiltrateBean(
                "", 2, "", "事务性范文", "", "", "", "", "", "", 1, 1, 0, false
            )
        )

        oneRecyclerAdapter.setNewInstance(oneRecyclerBeans)
        oneRecyclerAdapter.notifyDataSetChanged()
        // Makes the clicked category the only selected one, then reloads through onLoadRetry,
        // which requests the first page with its tagType.
        oneRecyclerAdapter.setOnItemClickListener { _, _, position ->
            for (item in oneRecyclerAdapter.data) {
                item.selected = false
            }
            oneRecyclerAdapter.data[position].selected = true
            oneRecyclerAdapter.notifyDataSetChanged()
            onLoadRetry()
        }
    }

    /**
     * 初始化素材
     */
    private fun initSourceMaterialView() {
        mBind.apply {
            smartRefresh
                .refresh {
                    val select = oneRecyclerAdapter.data.filter { item ->
                        item.selected
                    }
                    // No selection means the tag list has not loaded yet, so the spinner is
                    // stopped and the list requested; its observer selects a tag and searches.
                    if (select.isEmpty()) {
                        smartRefresh.finishRefresh()
                        mViewModel.listByTagType(3, 1, 0)
                    } else {
                        tag.clear()
                        tag.add(select[0].id)
                        mViewModel.famousQuotesSearch("", tag, true)
                    }
                }.loadMore {
                    val select = oneRecyclerAdapter.data.filter { item ->
                        item.selected
                    }
                    // Load-more assumes a selected tag, which the tag-list observer sets before
                    // any material result arrives.
                    tag.clear()
                    tag.add(select[0].id)
                    mViewModel.famousQuotesSearch("", tag, false)
                }
            // This first search uses the tag list as it stands, which is empty on first setup.
            mViewModel.famousQuotesSearch("", tag, true)
            rvInformation2.visible()
            rvInformation.gone()
        }

        oneRecyclerAdapter.setOnItemClickListener { _, _, position ->
            for (item in oneRecyclerAdapter.data) {
                item.selected = false
            }
            oneRecyclerAdapter.data[position].selected = true
            oneRecyclerAdapter.notifyDataSetChanged()
            // Saved so a later tag-list reload from retry, or from refresh with nothing selected,
            // reselects this tag: clicking the third tag stores 2, and the reload then marks
            // it[2].
            oneIndex = position
            tag.clear()
            tag.add(oneRecyclerAdapter.data[position].id)
            mViewModel.famousQuotesSearch("", tag, true, true)
        }
    }


    override fun initObserver() {
        super.initObserver()

        // 范文列表数据
        mViewModel.modelEssayData.observe(this) {
            // loadListSuccess hands the page to the adapter and finishes the refresh or load-more
            // on smartRefresh.
            modelEssayBeans = it.records
            modelEssayAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.materialData.observe(this) {
            materialBeans = it.records
            sourceMaterialAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        // 根据类型获取标签列表
        mViewModel.listByTagTypeData.observe(this) {
            // An empty tag list changes nothing: the previous filter entries stay and no search is
            // made.
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.selected = false
                }
                // Every flag is cleared first, so only the entry at oneIndex ends up selected, and
                // its id becomes the only search tag.
                it[oneIndex].selected = true
                oneRecyclerAdapter.setNewInstance(it)
                oneRecyclerAdapter.notifyDataSetChanged()
                tag.clear()
                tag.add(it[oneIndex].id)
                mViewModel.famousQuotesSearch("", tag, true, true)
            }
        }

    }


    /**
     * The base class uses smartRefresh as the view that shows loading state and retry.
     */
    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    /**
     * Model-essay mode does nothing until the category list has entries. Material mode stores the
     * selected tag id when tags exist, then always re-fetches the tag list, whose observer
     * reselects oneIndex and repeats the search.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()

        if (mType == InformationType.ModelEssay.type) {
            if (oneRecyclerAdapter.data.isNotEmpty()) {
                val select = oneRecyclerAdapter.data.filter { item ->
                    item.selected
                }
                mViewModel.materialSearch(
                    "",
                    arrayListOf(),
                    true,
                    true,
                    select[0].tagType
                )
            }
        } else if (mType == InformationType.Material.type) {
            if (oneRecyclerAdapter.data.isNotEmpty()) {
                val select = oneRecyclerAdapter.data.filter { item ->
                    item.selected
                }
                tag.clear()
                tag.add(select[0].id)
            }
            mViewModel.listByTagType(3, 1, 0)
        }


    }
}
