package com.mb.xinhua.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.mb.xinhua.app.data.response.HomeThematicBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.CourseListActivity
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.RecentlyEditedActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.activity.StudyActivity
import com.mb.xinhua.app.ui.activity.ThematicListActivity
import com.mb.xinhua.app.ui.adapter.BannerAdapter
import com.mb.xinhua.app.ui.adapter.HomeColumnAdapter
import com.mb.xinhua.app.ui.adapter.HomeColumnHistoryAdapter
import com.mb.xinhua.app.ui.adapter.HomeStudyAdapter
import com.mb.xinhua.app.ui.adapter.HomeThematicAdapter
import com.mb.xinhua.app.ui.adapter.HomeThematicToolAdapter
import com.mb.xinhua.app.ui.viewmodel.HomeTwoViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.mb.xinhua.app.widget.HomeColumnDialog
import com.mb.xinhua.app.databinding.FragmentHomeThematicVersionBinding
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.util.decoration.DividerOrientation
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeThematicVersionFragment :
    BaseFragment<HomeTwoViewModel, FragmentHomeThematicVersionBinding>() {

    lateinit var mViewPager: BannerViewPager<Content>
    var popupBean: Content? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice; initView can run again for the same fragment instance, while unregistering
        // happens only in onDestroy.
        registerEventBus()
        mBind.apply {
            // Top padding equals the status bar height so content starts below it.
            rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            textSearch.setOnClickListener {
                SearchActivity.startAction(requireActivity())
            }
            imageRecently.setOnClickListener {
                RecentlyEditedActivity.startAction(requireActivity())
            }
            imageMessage.setOnClickListener {
                MessageActivity.startAction(requireContext())
            }
            @Suppress("UNCHECKED_CAST")
            mViewPager = banner as BannerViewPager<Content>
            // Binding to the lifecycle lets the banner pause and resume its 5000 ms (5 s) autoplay
            // with the fragment.
            mViewPager.setAdapter(BannerAdapter())
                .setLifecycleRegistry(lifecycle)
                .setIndicatorMargin(0, 0, 0, dp2px(4f))
                .setInterval(5000)
                .create()
            mViewPager.setOnPageClickListener { _, position ->
                val bean = mViewPager.data[position]
                // skipType 1 routes the app link, 3 opens the details dialog, and any other value
                // opens the tool dialog with the web link.
                if (bean.skipType == 1) {
                    RouteUtil.routeJump(bean.skipUrl.app, requireContext())
                } else if (bean.skipType == 3) {
                    showBannerDiaolog(bean)
                } else {
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asCustom(CenterToolDialog(requireContext(), bean.skipUrl.web))
                        .show()
                }
            }
            // Four columns, so the eight entries in dataHomeTool fill two rows.
            recyclerTools.layoutManager =
                GridLayoutManager(recyclerTools.context, 4)
            recyclerTools.adapter = toolAdapter
            recyclerTools.divider {
                setDivider(8, true)
                orientation = DividerOrientation.GRID
            }
            toolAdapter.setNewInstance(dataHomeTool)
            // Position indexes dataHomeTool directly, the same list handed to the adapter.
            toolAdapter.setOnItemClickListener { adapter, view, position ->
                RouteUtil.routeJump(dataHomeTool[position].path, requireContext())
            }
            imageColumnClose.setOnClickListener {
                val column = XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(true)
                    .atView(imageColumnClose)
                    .asCustom(
                        HomeColumnDialog(requireContext(), columnAdapter.data)
                    ) as HomeColumnDialog
                // The index refers to columnAdapter.data, the list passed into the dialog, so it
                // can be used for blocking as-is.
                column.positionClick = {
                    showConfigDialog(columnAdapter.data[it].name, 1, it)
                    column.dismiss()
                }
                column.show()
            }
            recyclerColumn.layoutManager =
                LinearLayoutManager(recyclerColumn.context)
            recyclerColumn.adapter = columnAdapter
            recyclerColumn.divider {
                setDivider(16, true)
                orientation = DividerOrientation.VERTICAL
            }
            columnAdapter.setOnItemClickListener { adapter, view, position ->
                CourseListActivity.startAction(requireContext(), columnAdapter.data[position].id)
            }
            // With no item animator, removals from blocking take effect without animation.
            recyclerColumn.itemAnimator = null
            recyclerColumnHistory.layoutManager =
                LinearLayoutManager(recyclerColumnHistory.context, RecyclerView.HORIZONTAL, false)
            recyclerColumnHistory.adapter = columnHistoryAdapter
            recyclerColumnHistory.divider {
                setDivider(12, true)
                orientation = DividerOrientation.HORIZONTAL
            }
            columnHistoryAdapter.setOnItemClickListener { adapter, view, position ->
                CourseListActivity.startAction(
                    requireContext(),
                    columnHistoryAdapter.data[position].id
                )
            }
            textTitleStudy.setOnClickListener { StudyActivity.startAction(requireContext()) }
            recyclerStudy.layoutManager =
                LinearLayoutManager(recyclerStudy.context)
            recyclerStudy.adapter = studyAdapter
            recyclerStudy.divider {
                setDivider(12, true)
                orientation = DividerOrientation.VERTICAL
            }
            // businessId serves as both businessId and id for the detail screen.
            studyAdapter.setOnItemClickListener { adapter, view, position ->
                InformationDetailActivity.startAction(
                    requireContext(), DocType.Study.type, contentBean = ContentBean(
                        businessId = studyAdapter.data[position].businessId,
                        id = studyAdapter.data[position].businessId,
                        title = studyAdapter.data[position].title,
                    )
                )
            }
            recyclerThematic.layoutManager =
                LinearLayoutManager(recyclerThematic.context)
            recyclerThematic.adapter = thematicAdapter
            recyclerThematic.itemAnimator = null
            thematicAdapter.setOnItemClickListener { adapter, view, position ->
                ThematicListActivity.startAction(
                    requireContext(),
                    thematicAdapter.data[position].id
                )
            }
            thematicAdapter.addChildClickViewIds(
                R.id.textThematicMark
            )
            thematicAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.textThematicMark) {
                    showConfigDialog(thematicAdapter.data[position].title, 2, position)
                }
            }

            // Data is loaded only with a stored token; otherwise loading waits for
            // LoginStateMessage.
            if (!TokenCache.getToken().isNullOrEmpty()) {
                initData()
            }

        }
    }

    var dataHomeTool: ArrayList<HomeToolBean> = arrayListOf(
        HomeToolBean(
            "https://assets.example/tool_01.png",
            "小智AI",
            "xhmb://wisdom"
        ),
        HomeToolBean(
            "https://assets.example/tool_02.png",
            "AI校对",
            "xhmb://edit_ai_check"
        ),
        HomeToolBean(
            "https://assets.example/tool_03.png",
            "AI润色",
            "xhmb://polish"
        ),
        HomeToolBean(
            "https://assets.example/tool_04.png",
            "AI提纲",
            "xhmb://outline"
        ),
        HomeToolBean(
            "https://assets.example/tool_05.png",
            "新华问道",
            "xhmb://ask_dao"
        ),
        HomeToolBean(
            "https://assets.example/tool_06.png",
            "素材库",
            "xhmb://sucai"
        ),
        HomeToolBean(
            "https://assets.example/tool_07.png",
            "新华妙记",
            "xhmb://audio_shorthand"
        ),
        HomeToolBean(
            "https://assets.example/tool_08.png",
            "活动中心",
            "xhmb://event"
        ),
    )

    var toolAdapter = HomeThematicToolAdapter()
    var columnAdapter = HomeColumnAdapter()
    var columnHistoryAdapter = HomeColumnHistoryAdapter()
    var studyAdapter = HomeStudyAdapter()
    var thematicAdapter = HomeThematicAdapter()
    var oldData: ArrayList<WisdomRecommendBean> = arrayListOf()

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // Sent on login state change; reloads everything only if a token now exists.
        if (!TokenCache.getToken().isNullOrEmpty()) {
            initData()
        }
    }

    private fun initData() {
        mViewModel.homeRecommend()
        mViewModel.getHomeRecommendList()
        mViewModel.getHomeRecommendCourse()
        mViewModel.getHomeThematic()
        mViewModel.getStudyCount()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.homeThematicData.observe(this) {
            // skip topics the user has blocked
            val data = it.filter {
                // Ids blocked through showConfigDialog type 2 are kept in the "cover_thematic"
                // string set and dropped here on every load.
                SPUtils.getInstance().getStringSet("cover_thematic").contains(it.id).not()
            }
            thematicAdapter.setNewInstance(data as MutableList<HomeThematicBean>)
        }
        mViewModel.studyCountData.observe(this) {
            SpanUtils.with(mBind.textStudyMark)
                .append("更新 ")
                .append(it).setForegroundColor(Color.parseColor("#FF6969"))
                .append(" 份")
                .create()
        }
        mViewModel.homeRecommendListData.observe(this) {
            // An empty learningList leaves the previously shown items in place.
            if (it.learningList.isNotEmpty()) {
                studyAdapter.setNewInstance(it.learningList)
            }
        }
        mViewModel.homeRecommendCourseData.observe(this) { bean ->
            if (bean.recommendList != null) {
                if (bean.recommendList.isNotEmpty()) {
                    // skip columns the user has blocked
                    val data = bean.recommendList.filter {
                        // Same rule for columns, using the "cover_column" set written by
                        // showConfigDialog type 1.
                        SPUtils.getInstance().getStringSet("cover_column").contains(it.id).not()
                    }
                    // If every recommended column is blocked, the section is hidden rather than
                    // left showing an empty list.
                    if (data.isNotEmpty()) {
                        columnAdapter.setNewInstance(data as MutableList<HomeCourseInfoBean>)
                    } else {
                        // Nothing in this class makes constraintColumn visible again once hidden.
                        gone(mBind.constraintColumn)
                    }
                } else {
                    gone(mBind.constraintColumn)
                }
                // History is only examined when recommendList is non-null; with a null
                // recommendList the history section keeps whatever it had.
                if (bean.periodList != null && bean.periodList.isNotEmpty()) {
                    columnHistoryAdapter.setNewInstance(bean.periodList as MutableList<HomeCourseInfoBean>)
                } else {
                    gone(mBind.constraintColumnHistory)
                }
            } else {
                gone(mBind.constraintColumn)
            }

        }
        mViewModel.unReadData.observe(this) {
            if (it != null && it > 0) {
                // Badge is capped: 150 shows "99+", 7 shows "7", and zero or null hides it.
                mBind.textMessageCount.text = if (it > 99) "99+" else it.toString()
                visible(mBind.textMessageCount)
            } else {
                gone(mBind.textMessageCount)
            }
        }
        mViewModel.homeRecommendData.observe(this) {
            // Skips lists equal to the last one handled, so a repeated emission (login event,
            // refreshData) neither rebuilds the banner nor shows the popup again.
            if (oldData != it) {
                it.forEach { home ->
                    if (home.type == 1) {
                        // Only the first banner content with skipType 3 is handed to the activity
                        // popup; if several type-1 entries arrive, the last one's popup and
                        // contents win.
                        popupBean = home.contents.firstOrNull { it.skipType == 3 }
                        popupBean?.let {
                            (activity as MainActivity).verificationPop(it)
                        }
                        mViewPager.refreshData(home.contents)
                    }
                }
                oldData = it as ArrayList<WisdomRecommendBean>
            }
        }
    }

    // type 1 blocks a column, type 2 blocks a topic
    fun showConfigDialog(title: String, type: Int, position: Int) {
        val link = SpanUtils()
            .append("本次登录不再提示")
            .append("【$title】").setForegroundColor(Color.parseColor("#2366FF"))
            .create()
        XPopup.Builder(requireContext()).apply {
            asConfirm(
                "确认屏蔽?", link, "取消", "确定",
                {
                    when (type) {
                        1 -> {

                            (SPUtils.getInstance().getStringSet("cover_column")
                                .toMutableSet()).apply {
                                add(columnAdapter.data[position].id)
                                SPUtils.getInstance().put("cover_column", this)
                                // Position is the one captured when the dialog opened, and the id
                                // is saved before the row is removed; the same id is filtered out
                                // again on the next load.
                                columnAdapter.data.removeAt(position)
                                columnAdapter.notifyItemRemoved(position)
                                // Only the column section hides itself when emptied; the topic
                                // list stays visible with no rows.
                                if (columnAdapter.data.isEmpty()) {
                                    gone(mBind.constraintColumn)
                                }
                            }
                        }

                        2 -> {
                            (SPUtils.getInstance().getStringSet("cover_thematic")
                                .toMutableSet()).apply {
                                add(thematicAdapter.data[position].id)
                                SPUtils.getInstance().put("cover_thematic", this)
                                thematicAdapter.data.removeAt(position)
                                thematicAdapter.notifyItemRemoved(position)
                            }
                        }
                    }

                }, null, false, R.layout.view_confim_popup
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Unread count is refreshed on every resume, but only while logged in.
        if (!TokenCache.getToken().isNullOrEmpty()) {
            mViewModel.unRead()
        }
    }

    fun showBannerDiaolog(bean: Content) {
        XPopup.Builder(requireContext()).apply {
            asCustom(CenterBannerParticularsDialog(requireContext(), bean))
                .show()
        }
    }

    /**
     * Reloads only the banner data; the oldData check still suppresses an unchanged popup.
     */
    fun refreshData() {
        mViewModel.homeRecommend()
    }

}
