/*
 * Provides a search screen with history and hot keywords, a tab row that switches between document
 * categories, type and sort filter popups, and paged result lists backed by SearchViewModel. A
 * query comes from the edit box, a history tag or a hot keyword and goes through searchKey, which
 * records it and calls searchNew. searchNew reads the shared fields searchType, searchKey, tag,
 * docType and isSortUse to choose one view-model search; load-more reads the same fields for the
 * next page. Results, tag lists and collect/copy outcomes come back through LiveData observers
 * registered in initObserver, which fill the adapters and dialogs.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.HistoryCache
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.SearchHotKeyWordBean
import com.mb.xinhua.app.databinding.ActivitySearchBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.adapter.ContentAdapter
import com.mb.xinhua.app.ui.adapter.MaterialAdapter
import com.mb.xinhua.app.ui.adapter.SearchFanWenAdapter
import com.mb.xinhua.app.ui.adapter.TabAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.DocShareDialog
import com.mb.xinhua.app.widget.SelectNewTypeDialog
import com.mb.xinhua.app.widget.SelectSortDialog
import com.mb.xinhua.app.widget.SelectTypeDialog
import com.ruffian.library.widget.RTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {
    /**
     * Each result list has its own adapter; all three are kept alive together, and tab switches
     * only toggle which RecyclerView is visible, so each list keeps its own data and highlight
     * key.
     */
    val fanWenAdapter: SearchFanWenAdapter by lazy { SearchFanWenAdapter() }
    val suCaiAdapter: MaterialAdapter by lazy { MaterialAdapter() }
    val studyAdapter: ContentAdapter by lazy { ContentAdapter(true) }


    private val mTabAdapter: TabAdapter by lazy { TabAdapter() }
    /**
     * Tab entries shared with mTabAdapter; the selected flag of the first entry also decides which
     * type popup the type button opens.
     */
    private var mFiltrateBeans = ArrayList<FiltrateBean>()

    /**
     * Drives both searchNew and load-more; any value other than ModelEssay, Material or Study
     * falls through to the Library search in searchNew.
     */
    var searchType: String = DocType.Library.type // Library 文库  Study 学习园地  Material 素材  ModelEssay 范文
    /**
     * Last accepted keyword; it stays empty until searchKey accepts input, so the opening search
     * runs with an empty keyword.
     */
    var searchKey = ""
    /**
     * Id of the chosen type tag, or empty for no filter; tagList turns it into the filter list
     * sent with each search.
     */
    var tag = ""
    /**
     * Passed only to the ModelEssay search; -1 is the value set on entering that tab, and a tag
     * with tagType 3 leaves it unchanged.
     */
    var docType = -1
    /**
     * Sort flag sent as fieldOrder; change it only through setIsUseSort so the sort button label
     * stays in step.
     */
    var isSortUse = false
    var history = listOf<String>()     //历史记录
    var hotKeyDatas = listOf<SearchHotKeyWordBean>()   //热门搜索
    var selectPosition = 0
    /**
     * Material row whose collect request is in flight; the collect observers flip its isFavorites
     * and broadcast it.
     */
    private var selectBean: MaterialBean? = null
    /**
     * Whitespace-stripped text of the row being copied, held until the quote request answers and
     * only then put on the clipboard.
     */
    var copyString = ""

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    lateinit var shareDialog: DocShareDialog
    override fun initView(savedInstanceState: Bundle?) {
        val bean = FiltrateBean(name = "妙笔文库", selected = true)
        val bean1 = FiltrateBean(name = "素材", selected = false)
        // The first entry starts selected, matching the initial Library searchType, so the opening
        // search and tab highlight agree.
        mFiltrateBeans = arrayListOf(bean, bean1)
        mBind.imageBack.setOnClickListener { finish() }
        // Returns to the history panel and empties all three lists and their highlight keys,
        // resets the tag label and sort state, without issuing a new search.
        mBind.imageClean.setOnClickListener {
            mBind.editKey.setText("")
            mBind.scrollViewHistoryAll.visible()
            mBind.constraintSearchAll.gone()
            cleanTagName()
            setIsUseSort(false)
            fanWenAdapter.setKey("")
            suCaiAdapter.setKey("")
            studyAdapter.setKey("")
            fanWenAdapter.setNewInstance(arrayListOf())
            suCaiAdapter.setNewInstance(arrayListOf())
            studyAdapter.setNewInstance(arrayListOf())
        }
        // Answer arrives through searchHotKeyData, which rebuilds the hot keyword tags.
        mViewModel.searchHotKey()
        //妙笔文库弹窗
        selectNewTypeDialog.tagSelect = {
            tag = it.id
            setTagName(it)
            searchNew()
        }
        //选择类型弹窗
        selectTypeDialog.typeSelect = {
            logE(it.id)
            //文体库
            if (it.tagType == 3) {
                // A tagType 3 category asks for its child tags by id; the reply comes back through
                // listByTagTypeData.
                mViewModel.listByTagType(it.tagType, 2, it.id.toInt())
                //学习园地类型
            } else if (it.tagType == 8) {
                // tagType 8 and every other tagType use fixed second and third arguments: 1 and -1
                // for 8, 1 and 0 otherwise.
                mViewModel.listByTagType(it.tagType, 1, -1)
            } else {
                mViewModel.listByTagType(it.tagType, 1, 0)
            }
        }
        // Picking a tag stores its id and reruns the search from the first page; tagType 3 tags
        // keep the current docType instead of overwriting it.
        selectTypeDialog.tagSelect = {
            tag = it.id
            if (it.tagType != 3) {
                docType = it.tagType
            }
            setTagName(it)
            searchNew()
        }

        //选择类型
        mBind.textSelectType.setOnClickListener {
            // Tab 0 selected means the Library popup, otherwise the generic type popup.
            if (mFiltrateBeans[0].selected) {
                selectNewTypeDialog.show()
            } else {
                selectTypeDialog.show()
            }
        }
        //选择排序
        selectSortDialog.sortSelect = {
            setIsUseSort(it)
            searchNew()
        }

        mBind.textSelectSort.setOnClickListener {
            selectSortDialog.show()
        }
        // The clear icon is shown only while the box holds text.
        mBind.editKey.textChanged {
            if (it.isNotEmpty()) {
                mBind.imageClean.visible()
            } else {
                mBind.imageClean.gone()
            }
        }
        mBind.textSearch.setOnClickListener {
            searchKey(mBind.editKey.text.toString())
        }
        //软键盘搜索事件
        mBind.editKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the IME search action; other actions return false and
                // keep their default handling.
                searchKey(mBind.editKey.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        //删除所有历史记录
        mBind.imageDelete.setOnClickListener {
            // Confirm dialog with an empty title; only the confirm callback clears the store, the
            // cancel callback does nothing.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asConfirm("", "确认删除全部历史记录？",
                    "删除",
                    "取消",
                    {

                    },
                    {
                        HistoryCache.clearHistoryRecords()
                        // Re-read after clearing so the field and the flow layout show whatever
                        // the cache now holds.
                        history = HistoryCache.getHistoryRecords()
                        setHistoryAdapter()
                    }, false).show()
        }
        //搜索历史记录
        history = HistoryCache.getHistoryRecords()
        // Also toggles the empty-history image depending on whether any records exist.
        setHistoryAdapter()
        //历史记录点击
        mBind.flowLayout.setOnTagClickListener { _, position, _ ->
            mBind.editKey.setText(history[position])
            // The tapped text is put in the box and searched as if typed, which also moves it into
            // the history again.
            searchKey(history[position])
            true
        }
        //热门搜索
        mBind.flowLayoutHotSearch.setOnTagClickListener { _, position, _ ->
            mBind.editKey.setText(hotKeyDatas[position].keyword)
            // Searches with the full keyword, even when the tag shows it shortened.
            searchKey(hotKeyDatas[position].keyword)
            true
        }

        mBind.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvTab.adapter = mTabAdapter
        // The tab adapter gets the same list object as mFiltrateBeans, so selection changes made
        // through either are seen by both.
        mTabAdapter.setNewInstance(mFiltrateBeans)
        // Tapping the tab that is already selected does nothing; otherwise the selection becomes
        // exclusive and the tab's name picks the branch.
        mTabAdapter.setOnItemClickListener { _, _, position ->
            if (!mTabAdapter.data[position].selected) {
                mTabAdapter.data.forEach {
                    it.selected = false
                }
                mTabAdapter.data[position].selected = true
                mTabAdapter.notifyDataSetChanged()
                when (mTabAdapter.data[position].name) {
                    "范文" -> {
                        searchType = DocType.ModelEssay.type
                        mBind.recyclerFanWen.visible()
                        mBind.recyclerSuCai.gone()
                        mBind.recyclerStudy.gone()
                        mBind.imageToTop.gone()
                        mBind.textSelectSort.visible()
                        // Each branch sets searchType, shows one list, resets tag label and sort,
                        // refreshes the type popup data and ends with searchNew, so the new tab
                        // loads its first page.
                        docType = -1
                        cleanTagName()
                        setIsUseSort(false)
                        selectTypeDialog.setTypeData(
                            arrayListOf(
                                FiltrateBean(tagType = 1, name = "法定范文", selected = false),
                                FiltrateBean(tagType = 2, name = "事务性范文", selected = false)
                            )
                        )
                        searchNew()
                    }
                    "素材" -> {
                        searchType = DocType.Material.type
                        mBind.recyclerFanWen.gone()
                        mBind.recyclerSuCai.visible()
                        mBind.recyclerStudy.gone()
                        mBind.imageToTop.gone()
                        mBind.textSelectSort.visible()
                        cleanTagName()
                        setIsUseSort(false)

                        // Reuses the cached first-level material tags when non-empty; otherwise
                        // requests them, and the listByTagTypeData observer fills the popup and
                        // the cache when they arrive.
                        if (mViewModel.sucaiAllOneTag.value != null) {
                            val list = mViewModel.sucaiAllOneTag.value!!
                            if (list.size > 0) {
                                selectTypeDialog.setTypeData(list)
                            } else {
                                mViewModel.listByTagType(3, 1, 0)
                            }
                        } else {
                            mViewModel.listByTagType(3, 1, 0)
                        }
                        searchNew()
                    }
                    "妙笔文库" -> {
                        // Library results share the Study list; sorting is forced on and the sort
                        // button hidden, and the Library popup's selection is cleared.
                        searchType = DocType.Library.type
                        mBind.recyclerFanWen.gone()
                        mBind.recyclerSuCai.gone()
                        mBind.recyclerStudy.visible()
                        mBind.imageToTop.gone()
                        mBind.textSelectSort.gone()
                        cleanTagName()
                        setIsUseSort(true)
                        selectNewTypeDialog.cleanTypeSelect()
                        searchNew()
                    }
                    else -> {
                        searchType = DocType.Study.type
                        mBind.recyclerFanWen.gone()
                        mBind.recyclerSuCai.gone()
                        mBind.recyclerStudy.visible()
                        mBind.imageToTop.gone()
                        mBind.textSelectSort.visible()
                        cleanTagName()
                        setIsUseSort(false)
                        // Uses the first entry's tagType from the cached category list to request
                        // its tags; skipped while that list is still null.
                        mViewModel.studyAllTag.value?.let {
                            val filtrateBean = it[0]
                            val type = filtrateBean.tagType
                            mViewModel.listByTagType(type, 1, -1)
                        }
                        // Same cache-or-request pattern as the material branch, using the
                        // studyAllOneTag cache and tagType 8.
                        if (mViewModel.studyAllOneTag.value != null) {
                            val list = mViewModel.studyAllOneTag.value!!
                            if (list.size > 0) {
                                selectTypeDialog.setTypeData(list)
                            } else {
                                mViewModel.listByTagType(8, -1, -1)
                            }
                        } else {
                            mViewModel.listByTagType(8, -1, -1)
                        }
                        searchNew()
                    }
                }
            }
        }
        mBind.recyclerFanWen.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBind.recyclerFanWen.adapter = fanWenAdapter
        mBind.recyclerFanWen.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The back-to-top button appears once the list has scrolled past 100dp, measured
                // as pixels via dp2px.
                if (recyclerView.computeVerticalScrollOffset() > dp2px(100f)) {
                    mBind.imageToTop.visible()
                } else {
                    mBind.imageToTop.gone()
                }
            }
        })
        // Opening a detail requires a non-empty token; without one the user is sent to login
        // instead.
        fanWenAdapter.setOnItemClickListener { _, _, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(this)
            } else {
                InformationDetailActivity.startAction(
                    this,
                    DocType.ModelEssay.type,
                    fanWenAdapter.data[position] as ModelEssayBean
                )
            }
        }

        fanWenAdapter.addChildClickViewIds(R.id.textType)
        // Tapping a row's type label only copies it into the popup selection and the type button
        // text; no new search is started.
        fanWenAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.textType) {
                val textType = view.findViewById<RTextView>(R.id.textType)
                selectTypeDialog.setRightSelected(textType.text.toString())
                mBind.textSelectType.text = textType.text.toString()
            }
        }

        mBind.recyclerSuCai.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBind.recyclerSuCai.adapter = suCaiAdapter
        mBind.recyclerSuCai.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() > dp2px(100f)) {
                    mBind.imageToTop.visible()
                } else {
                    mBind.imageToTop.gone()
                }
            }
        })
        // Row taps on material only trigger the login redirect when there is no token.
        suCaiAdapter.setOnItemClickListener { _, _, _ ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(this)
            }
        }



        suCaiAdapter.addChildClickViewIds(
            R.id.tvCollect,
            R.id.tvCopy,
            R.id.textType,
            R.id.textTypeTwo
        )
        // Collect and copy require a login; the type labels sync the popup's left or right
        // selection with the button text.
        suCaiAdapter.setOnItemChildClickListener { _, view, position ->
            //收藏
            if (view.id == R.id.tvCollect) {
                if (TokenCache.getToken().isNullOrEmpty()) {
                    VerifyUtil.jumpToLoginActivity(this)
                } else {
                    // Only one slot is kept, so the collect observers update whichever item was
                    // tapped last. A second tap before the first response arrives redirects both
                    // results to the newer item.
                    selectPosition = position
                    selectBean = suCaiAdapter.data[position] as MaterialBean
                    if ((suCaiAdapter.data[position] as MaterialBean).isFavorites == 1) {
                        mViewModel.collectDelete(
                            (suCaiAdapter.data[position] as MaterialBean).id,
                            DocType.Material.type
                        )
                    } else {
                        mViewModel.collectAdd(
                            (suCaiAdapter.data[position] as MaterialBean).id,
                            DocType.Material.type,
                            (suCaiAdapter.data[position] as MaterialBean).content
                        )
                    }
                }
            } else if (view.id == R.id.tvCopy) {
                if (TokenCache.getToken().isNullOrEmpty()) {
                    VerifyUtil.jumpToLoginActivity(this)
                } else {
                    mViewModel.materialQuates((suCaiAdapter.data[position] as MaterialBean).id)
                    // All runs of newlines and whitespace are removed, for example "a b\nc"
                    // becomes "abc"; the clipboard write waits for materialQuatesData.
                    copyString =
                        (suCaiAdapter.data[position] as MaterialBean).content.replace("[\\n\\s]+".toRegex(), "")
                }
            } else if (view.id == R.id.textType) {
                val textType = view.findViewById<RTextView>(R.id.textType)
                // The first label maps to the popup's left column, the second label to its right
                // column.
                selectTypeDialog.setLeftSelected(textType.text.toString())
                mBind.textSelectType.text = textType.text.toString()
            } else if (view.id == R.id.textTypeTwo) {
                val textTypeTwo = view.findViewById<RTextView>(R.id.textTypeTwo)
                selectTypeDialog.setRightSelected(textTypeTwo.text.toString())
                mBind.textSelectType.text = textTypeTwo.text.toString()
            }
        }

        mBind.recyclerStudy.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBind.recyclerStudy.adapter = studyAdapter
        mBind.recyclerStudy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() > dp2px(100f)) {
                    mBind.imageToTop.visible()
                } else {
                    mBind.imageToTop.gone()
                }
            }
        })
        studyAdapter.setOnItemClickListener { _, _, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(this)
            } else {
                InformationDetailActivity.startAction(
                    this,
                    DocType.Study.type,
                    contentBean = studyAdapter.data[position] as ContentBean
                )
            }
        }
        // All three lists scroll to the top, since only one of them is visible at a time.
        mBind.imageToTop.setOnClickListener {
            mBind.recyclerFanWen.smoothScrollToPosition(0)
            mBind.recyclerSuCai.smoothScrollToPosition(0)
            mBind.recyclerStudy.smoothScrollToPosition(0)
        }
        // Default type data for the popup until a tab switch or tag reply replaces it.
        selectTypeDialog.setTypeData(
            arrayListOf(
                FiltrateBean(tagType = 1, name = "法定范文", selected = false),
                FiltrateBean(tagType = 2, name = "事务性范文", selected = false)
            )
        )

        //上拉加载
        mBind.smartRefresh.setEnableRefresh(false)
        // Refresh is disabled; load-more repeats the current search with isRefresh false so the
        // view model fetches the next page with the same key, tag and sort.
        mBind.smartRefresh.loadMore {
            when {
                searchType == DocType.ModelEssay.type -> {
                    mViewModel.materialSearch(
                        searchKey,
                        tagList(),
                        isRefresh = false,
                        docType = docType,
                        fieldOrder = isSortUse
                    )
                }
                searchType == DocType.Material.type -> {
                    mViewModel.famousQuotesSearch(
                        searchKey,
                        tagList(),
                        isRefresh = false,
                        fieldOrder = isSortUse
                    )
                }
                searchType == DocType.Study.type -> {
                    mViewModel.learningGardenSearch(
                        searchKey,
                        tagList(),
                        isRefresh = false,
                        fieldOrder = isSortUse
                    )
                }
                // Same call as the Library search in searchNew, but with false in place of the two
                // trailing true flags.
                searchType == DocType.Library.type -> {
                    mViewModel.newMaterialSearch(
                        tag,
                        searchKey,
                        type = "1",
                        "",
                        false,
                        false
                    )
                }
            }
        }

        // The text cursor is shown only while the soft keyboard has a positive height.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            mBind.editKey.isCursorVisible = it > 0
        }
        //获取法定范文的标签
        mViewModel.fadingTag()
        //获取事务性标签
        mViewModel.shiwuTag()
        //获取素材的标签 穿透窗口下的
        mViewModel.requestSucaiAllTag()
        //获取学习园地的标签  平铺
        mViewModel.requestStudyAllTag()
        //获取学习园地的分类
        mViewModel.listByTagType(9, -1, -1)
        //获取妙笔文库的标签
        mViewModel.listByTagTypeNew(8)
        // First load: searchType is Library and searchKey is empty, so this runs the Library
        // search with no keyword.
        searchNew()
    }


    /**
     * The refresh layout is handed to the base class as the view that shows load state.
     */
    override fun getLoadingView(): SmartRefreshLayout = mBind.smartRefresh

    /**
     * The base class uses this callback to build its empty-state view from layout_empty.
     */
    override fun getEmptyStateLayout(): Callback = object : Callback() {
        override fun onCreateView(): Int = R.layout.layout_empty
    }


    /**
     * 妙笔文库弹窗
     */

    val selectNewTypeDialog: SelectNewTypeDialog by lazy {
        // Lazily built on first access, which happens in initView after mBind is ready; it is
        // anchored under the type button.
        XPopup.Builder(this)
            .atView(mBind.textSelectType)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(SelectNewTypeDialog(this)) as SelectNewTypeDialog
    }

    /**
     * 选择类型弹窗
     */

    val selectTypeDialog: SelectTypeDialog by lazy {
        XPopup.Builder(this)
            .atView(mBind.textSelectType)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(SelectTypeDialog(this)) as SelectTypeDialog
    }

    //排序弹窗
    val selectSortDialog: SelectSortDialog by lazy {
        XPopup.Builder(this)
            .atView(mBind.textSelectSort)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(SelectSortDialog(this)) as SelectSortDialog
    }

    /**
     * Keeps isSortUse and the sort button label together: true shows one label, false the other.
     */
    private fun setIsUseSort(useSort: Boolean) {
        isSortUse = useSort
        if (useSort) {
            mBind.textSelectSort.text = "使用最多"
        } else {
            mBind.textSelectSort.text = "综合排序"
        }
    }

    //显示选中的类型名称
    private fun setTagName(bean: FiltrateBean) {
        // The 不限 entry shows a category name picked by tagType: fixed text for 1 and 2, the bean's
        // enName for 3, and a generic label otherwise; any other entry shows its own name.
        if (bean.name == "不限") {
            when (bean.tagType) {
                1 -> {
                    mBind.textSelectType.text = "法定范文"
                }
                2 -> {
                    mBind.textSelectType.text = "事务性范文"
                }
                3 -> {
                    mBind.textSelectType.text = bean.enName
                }
                else -> {
                    mBind.textSelectType.text = "全部类型"
                }
            }
        } else {
            mBind.textSelectType.text = bean.name
        }
    }

    /**
     * Clears the tag filter so tagList returns an empty list and resets the button label.
     */
    private fun cleanTagName() {
        tag = ""
        mBind.textSelectType.text = "全部类型"
    }

    /**
     * Rebuilds the flow layout adapter from the current history list; call it after every change
     * to history so taps index the list that is shown.
     */
    private fun setHistoryAdapter() {
        if (history.isEmpty()) {
            mBind.imageEmpty.visible()
        } else {
            mBind.imageEmpty.gone()
        }
        mBind.flowLayout.adapter = object : TagAdapter<String>(history) {
            override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
                val view= layoutInflater.inflate(R.layout.view_textview, mBind.flowLayout, false) as LinearLayout
                val textHistory = view.findViewById<TextView>(R.id.textHistory)
                textHistory.text = bean
                return view
            }
        }
    }

    private fun setHotSearchAdapter() {
        mBind.flowLayoutHotSearch.adapter = object : TagAdapter<SearchHotKeyWordBean>(hotKeyDatas) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                bean: SearchHotKeyWordBean?
            ): View {

                // Keywords longer than 10 characters are cut to their first 10 plus "...", so a
                // 12-character keyword shows 10 characters and the ellipsis.
                val view = layoutInflater.inflate(
                    R.layout.item_search_hot_keyword, mBind.flowLayout, false
                )
                val tvSubject = view.findViewById<TextView>(R.id.text)
                var sequence = bean?.keyword
                if (sequence!!.length > 10) sequence = sequence.subSequence(0, 10).toString() + "..."
                tvSubject.text = sequence
                return view
            }
        }
    }

    /**
     * Starts a first-page search for the current tab; every filter change, tab switch and accepted
     * keyword goes through here.
     */
    private fun searchNew() {
        mBind.recyclerFanWen.smoothScrollToPosition(0)
        mBind.recyclerSuCai.smoothScrollToPosition(0)
        mBind.recyclerStudy.smoothScrollToPosition(0)
        // The first three branches pass isRefresh and loadingXml as true, docType only for
        // ModelEssay, and isSortUse as the sort argument.
        when {
            searchType == DocType.ModelEssay.type -> {
                mViewModel.materialSearch(
                    searchKey,
                    tagList(),
                    isRefresh = true,
                    loadingXml = true,
                    docType,
                    isSortUse
                )
            }
            searchType == DocType.Material.type -> {
                mViewModel.famousQuotesSearch(
                    searchKey,
                    tagList(),
                    isRefresh = true,
                    loadingXml = true,
                    isSortUse
                )
            }
            searchType == DocType.Study.type -> {
                mViewModel.learningGardenSearch(
                    searchKey,
                    tagList(),
                    isRefresh = true,
                    loadingXml = true,
                    isSortUse
                )
            }
            else -> {
                // The Library search takes the raw tag id rather than tagList, with type "1" and
                // an empty fourth argument.
                mViewModel.newMaterialSearch(
                    tag,
                    searchKey,
                    type = "1",
                    "",
                    true,
                    true
                )
            }
        }
    }

    /**
     * Empty tag gives an empty list; otherwise a one-element list, for example tag "12" gives
     * ["12"].
     */
    fun tagList(): ArrayList<String> {
        return if (tag.isNullOrEmpty()) {
            arrayListOf()
        } else {
            arrayListOf(tag)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Replaces every row whose id matches the broadcast bean and redraws it; rows with other
        // ids are left alone.
        LiveDataEvent.materialEvent.observe(this, {
            suCaiAdapter.data.forEachIndexed { index, observerBean ->
                observerBean as MaterialBean
                if (observerBean.id == it.id) {
                    suCaiAdapter.data[index] = it
                    suCaiAdapter.notifyItemChanged(index)
                }
            }
        })
        //主动复制
        mViewModel.materialQuatesData.observe(this) {
            // Fires when the quote request succeeds; it then asks for the config popup of the
            // UseMagicLibrary type.
            ClipboardUtils.copyText(copyString)
            toast("复制成功")
            mViewModel.getConfigDialogInfo(PopType.UseMagicLibrary.type)
        }
        //主动复制弹窗返回
        mViewModel.popupConfigInfo.observe(this) {
            // Only the first config entry is shown; a null or empty reply shows nothing.
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(this).asCustom(CenterPopConfigDialog(this, it[0])).show()
            }
        }
        // Both collect observers change the stored bean and post it on materialEvent; the
        // materialEvent observer above then refreshes the matching row.
        mViewModel.collectDeleteData.observe(this) {
            toast("取消收藏成功")
            selectBean?.let { bean ->
                bean.isFavorites = 0
                LiveDataEvent.materialEvent.postValue(bean)
            }
        }
        mViewModel.collectAddData.observe(this) {
            toast("收藏成功")
            selectBean?.let { bean ->
                bean.isFavorites = 1
                LiveDataEvent.materialEvent.postValue(bean)
            }
        }

        mViewModel.searchHotKeyData.observe(this) {
            hotKeyDatas = it
            setHotSearchAdapter()
        }
        // Tag replies are routed by their first element: first-level tagType 3 feeds the popup and
        // the material cache, tagType 8 feeds the popup and the study cache, tagType 9 only
        // updates the category cache; a tagType 3 list whose first item is not level 1 matches no
        // branch.
        mViewModel.listByTagTypeData.observe(this) {
            if (it.isNotEmpty()) {
                //素材的标签
                if (it[0].tagType == 3 && it[0].level == 1) {
                    selectTypeDialog.setTypeData(it)
                    mViewModel.sucaiAllOneTag.value = it
                    //学习园地
                } else if (it[0].tagType == 8) {
                    selectTypeDialog.setTypeData(it)
                    mViewModel.studyAllOneTag.value = it
                }else if (it[0].tagType == 9) {
                    mViewModel.studyAllTag.value = it
                }
            } else {
                // An empty reply is routed nowhere and only shows a toast.
                toast("数据为空")
            }
        }

        mViewModel.listByTagTypeNewData.observe(this) {
            selectNewTypeDialog.setTypeData(it)
        }
        // loadListSuccess adds the page to the adapter and updates the refresh layout's load-more
        // state.
        mViewModel.modelEssayData.observe(this) {
            fanWenAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.materialData.observe(this) {
            suCaiAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        mViewModel.studyData.observe(this) {
            studyAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        // Study search results and studyData both feed the same Study adapter.
        mViewModel.learningGardenSearch.observe(this) {
            studyAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    /**
     * Errors from the share request code are shown as a toast and close the share switch; all
     * other errors go to the base handling.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "documentInfo/toShare") {
            toast(loadStatus.errorMessage)
            shareDialog.closeSwich()
        } else {
            super.onRequestError(loadStatus)
        }
    }

    /**
     * An empty string is rejected with a toast; any non-empty string, including only spaces, is
     * accepted.
     */
    fun searchKey(key: String) {
        if (key.isEmpty()) {
            toast("请输入搜索关键词")
            return
        }
        // History is written before the search runs, so the new key appears in the history tags
        // even if the search then fails.
        KeyboardUtils.hideSoftInput(this)
        HistoryCache.addHistoryRecord(key)
        history = HistoryCache.getHistoryRecords()
        setHistoryAdapter()
        mBind.imageSearchEmpty.gone()
        mBind.scrollViewHistoryAll.gone()
        mBind.constraintSearchAll.visible()
        fanWenAdapter.setKey(key)
        suCaiAdapter.setKey(key)
        studyAdapter.setKey(key)
        // The highlight key is set on all three adapters and searchKey is stored before searchNew
        // reads it.
        searchKey = key
        searchNew()
    }

    /**
     * The screen uses its own back button, so the base toolbar is turned off.
     */
    override fun showToolBar(): Boolean = false
}
