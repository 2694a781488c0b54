/*
 * Builds a home screen whose main list is a two-column staggered feed of recommended articles.
 * Above the feed sits a header view holding a banner pager, a tool grid, a two-column
 * recommendation grid, a recent-document entry and a writing-scene grid. The view model delivers
 * data through LiveData observed in initObserver, and those observers write into header views that
 * are lateinit and assigned only in initHead. Pull-to-refresh reloads banner data and the first
 * article page, and load-more fetches the next page. Recent-document and unread-count requests go
 * out only when a token is cached, on start, resume, refresh and EventBus login messages.
 */
package com.mb.xinhua.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.databinding.FragmentHomeTwoBinding
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.AskWayActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MBToolActivity
import com.mb.xinhua.app.ui.activity.ThematicListActivity
import com.mb.xinhua.app.ui.activity.WisdomActivity
import com.mb.xinhua.app.ui.adapter.BannerAdapter
import com.mb.xinhua.app.ui.adapter.HomeArticleAdapter
import com.mb.xinhua.app.ui.adapter.HomeSceneAdapter
import com.mb.xinhua.app.ui.adapter.HomeToolAdapter
import com.mb.xinhua.app.ui.adapter.WisdomTwoAdapter
import com.mb.xinhua.app.ui.viewmodel.HomeTwoViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.mb.xinhua.app.widget.StaggeredGridSpacingItemDecoration
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.util.decoration.DividerOrientation
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTwoFragment : BaseFragment<HomeTwoViewModel, FragmentHomeTwoBinding>() {

    var mAdapter = HomeArticleAdapter()
    lateinit var headView: View
    lateinit var mViewPager: BannerViewPager<Content>
    lateinit var recyclerViewTool: RecyclerView
    lateinit var recyclerViewTwo: RecyclerView
    lateinit var recyclerViewScene: RecyclerView
    lateinit var linearRecentlyEdit: LinearLayout
    lateinit var textRecentlyEditTitle: TextView
    lateinit var textArticleTitle: TextView
    lateinit var banner: Banner
    /**
     * Holds the first content item with skipType 3 from the latest banner data, or null when there
     * is none, and is handed to the host activity's verificationPop.
     */
    var popupBean: Content? = null

    /**
     * Order matters: the tool click handler in initHead switches on positions 0 to 4, so
     * reordering these entries changes which screen each icon opens.
     */
    var dataHomeTool = arrayListOf(
        HomeTool(R.mipmap.ic_home_tool_write, "AI写作"),
        HomeTool(R.mipmap.ic_home_tool_ai, "小智AI"),
        HomeTool(R.mipmap.ic_home_tool_ask_way, "新华问道"),
        HomeTool(R.mipmap.ic_home_tool_check, "AI校对"),
        HomeTool(R.mipmap.ic_home_tool_more, "更多功能"),
    )
    /**
     * Each entry's title is passed to the stepWriting route when its cell is tapped, so the titles
     * double as route arguments.
     */
    var dataHomeScene = arrayListOf(
        HomeScene(R.mipmap.ic_home_scene_3, "学习心得", "主题教育活动学习心得报告等"),
        HomeScene(R.mipmap.ic_home_scene_1, "工作汇报", "工作总结与问题分析汇报等"),
        HomeScene(R.mipmap.ic_home_scene_6, "工作计划", "国民经济和社会发展计划等"),
        HomeScene(R.mipmap.ic_home_scene_5, "年度总结", "年度工作总结报告等"),
        HomeScene(R.mipmap.ic_home_scene_2, "调研报告", "地区生态环境保护调研报告等"),
        HomeScene(R.mipmap.ic_home_scene_4, "落实指示", "深入贯彻落实指示精神等"),
    )
    /**
     * Either the list's vertical scroll offset or Int.MAX_VALUE once the first visible item is
     * past position 0; it drives the toolbar fade.
     */
    private var totalScrollY = 0
    var toolAdapter = HomeToolAdapter()
    var sceneAdapter = HomeSceneAdapter()

    private val mTwoAdapter: WisdomTwoAdapter by lazy { WisdomTwoAdapter() }

    // 上一次的推荐数据，相同时不重复刷新
    var oldData = ArrayList<WisdomRecommendBean>()


    /**
     * An empty response triggers nothing here, so no empty view is shown.
     */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Top padding equal to the status bar height keeps toolbar content below the status bar
        // while its background still extends under it.
        mBind.constraintToolBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        mBind.imageMessage.setOnClickListener {
            ThematicListActivity.startAction(requireContext())
        }
        mBind.recycler.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBind.recycler.adapter = mAdapter

        // Opens the tapped article as a Study-type document detail, passing the adapter's item at
        // the clicked position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(
                requireContext(),
                DocType.Study.type,
                contentBean = mAdapter.data[position]
            )
        }

        // The first argument, 2, matches the span count of the staggered layout manager set above.
        mBind.recycler.addItemDecoration(
            StaggeredGridSpacingItemDecoration(2, 10, 20)
        )

        //当前滑动的距离
        mBind.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because the layout manager was set to a
                // StaggeredGridLayoutManager earlier in initView.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPositions(null)
                val lastPosition = layoutManager.findFirstVisibleItemPositions(null)

                // 滑动的距离
                totalScrollY = recyclerView.computeVerticalScrollOffset()
                // Once the first visible item is past position 0, the offset is forced to the
                // maximum so progress clamps to 1 and the toolbar stays fully white.
                if (firstPosition[0] > 0) {
                    totalScrollY = Int.MAX_VALUE
                }
                // 标题的高度
                val bannerHeight = dp2px(200f)
                // 当前滑动的距离所占百分比
                val progress =
                    if (totalScrollY >= bannerHeight) 1f else totalScrollY.toFloat() / bannerHeight
                // 改变标题栏的背景颜色透明度
                mBind.constraintToolBar.setBackgroundColor(
                    Color.argb(
                        (progress * 255).toInt(),
                        Color.red(Color.WHITE),
                        Color.green(Color.WHITE),
                        Color.blue(Color.WHITE)
                    )
                )
            }
        })

        // The header must exist before any observer writes into its views, and before it is
        // attached to the feed adapter.
        initHead()
        // A pull reloads banner and recommendation data and the first article page; the recent
        // document is reloaded only when a token exists. Load-more requests the following page
        // without refresh.
        mBind.smartRefresh.refresh {
            mViewModel.homeRecommend()
            mViewModel.getHomeRecommend(refresh = true)
            if (!TokenCache.getToken().isNullOrEmpty()) {
                mViewModel.documentInfoLatest()
            }
        }.loadMore {
            mViewModel.getHomeRecommend(refresh = false)

        }
        // Loads the first article page with newList set, then the banner data and, if logged in,
        // the latest document.
        onLoadRetry()
        mViewModel.homeRecommend()
        if (!TokenCache.getToken().isNullOrEmpty()) {
            mViewModel.documentInfoLatest()
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun initHead() {
        // Inflated without a parent, because it is added to the feed adapter as a header rather
        // than to a view group.
        headView = layoutInflater.inflate(R.layout.layout_home_head, null)
        /*轮播图*/
        mViewPager = headView.findViewById(R.id.banner)
        /*适配器*/
        mViewPager.adapter = BannerAdapter()
        /*设置生命周期*/
        mViewPager.setLifecycleRegistry(lifecycle)
        //设置指示器外边距
        mViewPager
            .setIndicatorMargin(0, 0, 0, dp2px(26f))
        // Pages switch every 5000 ms; create() comes after all configuration so the settings take
        // effect.
        mViewPager.setInterval(5000)
        mViewPager.create()

        // skipType 1 routes by the item's app link, skipType 3 opens the particulars dialog, and
        // any other value shows the web link in a dialog that outside touches cannot dismiss.
        mViewPager.setOnPageClickListener { _, position ->
            if (mViewPager.data[position].skipType == 1) {
                val app = mViewPager.data[position].skipUrl.app
                RouteUtil.routeJump(app, requireContext())
            } else if (mViewPager.data[position].skipType == 3) {
                showBannerDiaolog(mViewPager.data[position])
            } else {
                val web = mViewPager.data[position].skipUrl.web
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .asCustom(
                        CenterToolDialog(requireContext(), web)
                    ).show()
            }
        }


        recyclerViewTool = headView.findViewById(R.id.recyclerTool)

        // Five columns match the five tool entries, laying them out in a single row.
        recyclerViewTool.layoutManager = GridLayoutManager(recyclerViewTool.context, 5)
        recyclerViewTool.adapter = toolAdapter

        toolAdapter.setNewInstance(dataHomeTool)

        // Positions map to AI writing, the AI assistant, the question screen, the proofreading web
        // page and the full tool list, in the order of dataHomeTool.
        toolAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {

                    RouteUtil.routeJump("xhmb://stepWriting", requireContext(), null, false)
                }

                1 -> {
                    WisdomActivity.startAction(requireContext())
                }

                2 -> {
                    AskWayActivity.startAction(requireContext())
                }

                3 -> {
                    DocWebViewActivity.startAction(requireContext(), WebType.Check.type, "")
                }

                4 -> {
                    MBToolActivity.startAction(requireContext())

                }

            }
        }

        // This grid is filled from recommendation items of type 3 in the homeRecommendData
        // observer.
        recyclerViewTwo = headView.findViewById(R.id.recyclerTwo)
        recyclerViewTwo.layoutManager =
            GridLayoutManager(recyclerViewTwo.context, 2)
        recyclerViewTwo.adapter = mTwoAdapter
        recyclerViewTwo.divider {
            setDivider(8, true)
            orientation = DividerOrientation.GRID
        }


        // Hidden when the latest-document list is empty and shown otherwise.
        linearRecentlyEdit = headView.findViewById(R.id.LinearRecentlyEdit)

        textRecentlyEditTitle = headView.findViewById(R.id.textRecentlyEditTitle)


        recyclerViewScene = headView.findViewById(R.id.recyclerAIWrite)
        // Three columns lay the six scene entries out in two rows.
        recyclerViewScene.layoutManager = GridLayoutManager(recyclerViewScene.context, 3)
        recyclerViewScene.adapter = sceneAdapter
        recyclerViewScene.divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }


        sceneAdapter.setNewInstance(dataHomeScene)

        // Opens the same writing route as the first tool, but passes the tapped scene's title.
        sceneAdapter.setOnItemClickListener { adapter, view, position ->
            RouteUtil.routeJump(
                "xhmb://stepWriting",
                requireContext(),
                dataHomeScene[position].title,
                false
            )
        }

        textArticleTitle = headView.findViewById(R.id.textArticleTitle)

        // Attached last, after every header view has been found and configured.
        mAdapter.setHeaderView(headView)
    }


    /**
     * Requests the first article page as a new list; it is called on start and on retry from the
     * load-status view.
     */
    override fun onLoadRetry() {
        mViewModel.getHomeRecommend(refresh = true, newList = true)
    }

    /**
     * Scrolls back to the top only when the list is not already there, then reloads banner data
     * and, when logged in, the latest document and unread count; the article list itself is not
     * reloaded.
     */
    fun refreshData() {
        if (mBind.recycler.computeVerticalScrollOffset() != 0)
            mBind.recycler.smoothScrollToPosition(0)
        mViewModel.homeRecommend()
        if (!TokenCache.getToken().isNullOrEmpty()) {
            mViewModel.documentInfoLatest()
            mViewModel.unRead()
        }
    }

    /**
     * Runs on every return to the screen so the recent document and the unread badge reflect
     * changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (!TokenCache.getToken().isNullOrEmpty()) {
            mViewModel.documentInfoLatest()
            mViewModel.unRead()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.documentInfoLatestData.observe(this, Observer {
            if (it.isEmpty()) {
                linearRecentlyEdit.gone()
            } else {
                // A null or empty name is assigned as it is; any other name is parsed as HTML
                // before display.
                if (it[0].name.isNullOrEmpty()) {
                    textRecentlyEditTitle.text = it[0].name
                } else {
                    textRecentlyEditTitle.text = Html.fromHtml(it[0].name)
                }
                linearRecentlyEdit.visible()
                // The listener captures the current list, so tapping opens the first document of
                // the most recent emission.
                linearRecentlyEdit.setOnClickListener { _ ->
                    DocWebViewActivity.startAction(
                        requireContext(), WebType.Detail.type, it[0].id
                    )
                }
            }

        })

        // Sets the subject title and hands the article page to loadListSuccess together with the
        // refresh layout, which stops it after refresh or load-more.
        mViewModel.articleData.observe(this) {
            textArticleTitle.text = it.subjectName
            mAdapter.loadListSuccess(it.recommend, mBind.smartRefresh)
        }

        // A null or zero count shows the empty icon; any positive count shows the tips icon.
        mViewModel.unReadData.observe(this, Observer {
            if (it != null && it > 0) {
                mBind.imageMessage.setImageResource(R.mipmap.ic_message_tips)
            } else {
                mBind.imageMessage.setImageResource(R.mipmap.ic_message_empty)
            }
        })

        // Only items of type 1 (banner) and type 3 (recommendation grid) are applied; other types
        // are ignored.
        mViewModel.homeRecommendData.observe(this) {
            if (oldData != it) {
                it.forEach { bean ->
                    if (bean.type == 1) {
                        // Reassigned for every type-1 item, so it ends up null when the latest
                        // banner data has no skipType 3 entry.
                        popupBean = bean.contents.firstOrNull { it.skipType == 3 }
                        if (popupBean != null) {
                            (activity as MainActivity).verificationPop(popupBean!!)
                        }
                        mViewPager.refreshData(bean.contents)

                    }
                    if (bean.type == 3) {
                        // The cast requires the contents list to be mutable at runtime; the click
                        // listener is set again on each new emission.
                        mTwoAdapter.setNewInstance(bean.contents as MutableList<Content>)
                        mTwoAdapter.setOnItemClickListener { adapter, view, position ->
                            if (mTwoAdapter.data[position].skipType == 1) {
                                val app = mTwoAdapter.data[position].skipUrl.app
                                RouteUtil.routeJump(app, requireContext(), null, false)
                            } else {
                                val web = mTwoAdapter.data[position].skipUrl.web
                                XPopup.Builder(context).dismissOnTouchOutside(false)
                                    .asCustom(
                                        CenterToolDialog(requireContext(), web)
                                    ).show()
                            }
                        }
                    }
                }
                // The cast requires the emitted list to be an ArrayList.
                oldData = it as ArrayList<WisdomRecommendBean>
            }
        }
    }

    /**
     * Applies the same popup check and skip-type routing as the pager click handler, but to a
     * Banner view with its own image loader.
     */
    private fun initBanner(banner: Banner, data: List<Content>) {
        popupBean = data.firstOrNull { it.skipType == 3 }
        if (popupBean != null) {
            (activity as MainActivity).verificationPop(popupBean!!)
        }
        //设置Loader加载器
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                // Each path is an element of the list given to setImages, so the cast to Content
                // holds for that data.
                val bean: Content = path as Content
                imageView?.apply {
                    load(bean.imageUrl)
                }
            }
        })
        banner.setImages(data) //填充图片数据源
        banner.setDelayTime(5000) //轮播时间
        banner.start() //开启渲染
        // The position indexes the list captured when the banner was set up, not any later data.
        banner.setOnBannerListener { position ->

            if (data[position].skipType == 1) {
                val app = data[position].skipUrl.app
                RouteUtil.routeJump(app, requireContext())
            } else if (data[position].skipType == 3) {
                showBannerDiaolog(data[position])
            } else {
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .asCustom(
                        CenterToolDialog(requireContext(), data[position].skipUrl.web)
                    ).show()
            }
        }
    }

    /**
     * Delivered on the main thread, so view model calls that update LiveData observed by this
     * fragment are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        if (!TokenCache.getToken().isNullOrEmpty()) {
            mViewModel.unRead()
            mViewModel.documentInfoLatest()
        }
    }

    /**
     * Unlike the tool dialog, this one keeps the default behaviour for outside touches.
     */
    fun showBannerDiaolog(bean: Content) {
        XPopup.Builder(requireContext())
            .asCustom(
                CenterBannerParticularsDialog(requireContext(), bean)
            ).show()
    }

    /**
     * Unregistering mirrors the registration in initView, so no login messages reach the fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
