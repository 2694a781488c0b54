/*
 * Shows a question-and-answer conversation list with a header of scene tabs, hot words and hot
 * questions, and a text box for new questions. A question can come from the text box, a hot word,
 * a hot-question slot or a question inside a result row. Each of these paths goes through
 * wordSearch, which appends the question row and a type-4 placeholder row and then asks the view
 * model to search. Observers replace the placeholder with result rows. Some answers need a second
 * request, whose combined allData answer builds the final row. requestState and qaSearch are
 * shared by the search call, its observers and onRequestError, and the conversation is kept in
 * APP.instance.askWayData between fragment instances.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.SpeechSceneBean
import com.mb.xinhua.app.data.response.wd.DelegateMultiEntity
import com.mb.xinhua.app.data.response.wd.Speechlist
import com.mb.xinhua.app.databinding.FragmentAskWayBinding
import com.mb.xinhua.app.ui.adapter.HotWordNewAdapter
import com.mb.xinhua.app.ui.adapter.WDQuestionAdapter
import com.mb.xinhua.app.ui.fragment.SpeedSceneTabFragment
import com.mb.xinhua.app.ui.viewmodel.AskWayViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.AttachAskWayTypeDialog
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CustomTabLayout
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.net.ErrorCode
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.util.decoration.DividerOrientation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttpPlugins

/**
 * 问道
 */
class AskWayFragment :
    BaseFragment<AskWayViewModel, FragmentAskWayBinding>() {

    /**
     * Overwritten in initView from the "showBack" argument, which falls back to false when absent;
     * it hides the back button and changes the keyboard offset maths in onViewCreated.
     */
    var showBack: Boolean = true
    /**
     * Text of the search in progress; every result row built by the observers is tagged with it.
     */
    var qaSearch = ""

    /**
     * Its data list is the whole conversation, saved to APP.instance.askWayData in onDestroy.
     */
    private val mAdapter: WDQuestionAdapter by lazy { WDQuestionAdapter() }
    private val hotWordAdapter: HotWordNewAdapter by lazy { HotWordNewAdapter() }
    /**
     * Code of the selected scene tab, set only by onPageSelected, so textMore checks isInitialized
     * before using it.
     */
    lateinit var action: String

    /**
     * 0 means idle and 1 means a search is in flight; wordSearch only starts a search when 0, and
     * observers and onRequestError set it back to 0.
     */
    var requestState = 0

    /**
     * 0是语义检索，1是精准检索
     */
    var mode = 0

    /**
     * Set from relatedqueryinfo.topicuid just before the related-speech request and passed into
     * the type-5 row built from allData.
     */
    var hasTime = true

    /**
     * Wires the views, then builds the list header, then starts the view-model loads, and finally
     * restores the saved conversation and scrolls to its end.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showBack = arguments?.getBoolean("showBack") ?: false
        if (!showBack) {
            mBind.ivBack.gone()
        }
        // The send button stays disabled until afterTextChange sees non-empty text.
        mBind.imageSend.isEnabled = false
        // Guarded so a second initView does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Sizes the spacer view to the status bar height so the title sits below it.
        mBind.view.layoutParams = mBind.view.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()
        }

        mBind.ivBack.setOnClickListener {
            activity?.finish()
        }
        mBind.editQuestion.afterTextChange {
            if (it.isEmpty()) {
                mBind.imageSend.setImageResource(R.mipmap.img_send_ask_way_no)
                mBind.imageSend.isEnabled = false
            } else {
                mBind.imageSend.setImageResource(R.mipmap.img_send_ask_way_yes)
                mBind.imageSend.isEnabled = true
            }

        }
        mBind.recycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            // A cache of Int.MAX_VALUE keeps every off-screen row bound instead of recycled; with
            // the animator removed, appended rows appear at once.
            setItemViewCacheSize(Int.MAX_VALUE)
        }
        mBind.recycler.itemAnimator = null
        // Temporary empty list; it is replaced below by the restored conversation once the header
        // is attached.
        mAdapter.setNewInstance(datas)
        mBind.recyclerHotWord.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hotWordAdapter
            divider {
                setDivider(8, true)
                setOrientation(DividerOrientation.HORIZONTAL)
            }
        }

        // A hot-word tap runs the same search path as typing the word.
        hotWordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hotWordAdapter.data[position]
            wordSearch(item.word)
        }

        mBind.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // 获取 RecyclerView 的滚动距离
                var recyclerViewHeight = recyclerView.computeVerticalScrollOffset()
                // Once the header at position 0 has scrolled away, the offset is forced to the
                // maximum so the title stays fully opaque. With the header visible, an offset of
                // 50dp gives alpha 0.5 and 120dp gives 1.0.
                if (firstVisibleItemPosition > 0) {
                    recyclerViewHeight = Int.MAX_VALUE
                }
                // 根据滚动距离来计算 Title 的透明度
                val alphaPercentage = if (recyclerViewHeight >= dp2px(100f)) {
                    1.0f // 滚动超过 100dp，Title 完全不透明
                } else {
                    recyclerViewHeight.toFloat() / dp2px(100f) // Title 渐变
                }

                setTitleColor(alphaPercentage)


            }
        })
        // Questions offered inside result rows start a new search directly.
        mAdapter.questionClick = {
            wordSearch(it)
        }
        // These ids must be registered for the child click listener below to receive them.
        mAdapter.addChildClickViewIds(
            R.id.textStop,
            R.id.textReletePic,
            R.id.textTimeVein,
            R.id.textSeeAll
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                // Removes the placeholder and cancels every request tagged "wendao". requestState
                // is not reset here; onRequestError resets it, and it treats CANCELED for the two
                // search codes as a cancellation toast.
                R.id.textStop -> {
                    //停止
                    removeLoadingItem()
                    RxHttpPlugins.cancelAll("wendao")
                }
                R.id.textReletePic -> {
                    // The three links open the same route with the row's content and differ only
                    // in the third argument.
                    RouteUtil.jumpToEventWendaoQs(
                        requireContext(),
                        mAdapter.data[position].content ?: "",
                        "4"
                    )
                }
                R.id.textTimeVein -> {
                    RouteUtil.jumpToEventWendaoQs(
                        requireContext(),
                        mAdapter.data[position].content ?: "",
                        "5"
                    )
                }
                R.id.textSeeAll -> {
                    RouteUtil.jumpToEventWendaoQs(
                        requireContext(),
                        mAdapter.data[position].content ?: "",
                        "1"
                    )
                }
            }

        }

        // Searches with the trimmed text; blank input only shows a toast.
        mBind.imageSend.setOnClickListener {
            if (mBind.editQuestion.text.toString().trim().isNotEmpty()) {

                wordSearch(mBind.editQuestion.text.toString().trim())

            } else {
                toast("发送内容不能为空")
            }
        }
        mBind.textType.setOnClickListener {
            showSelectTypeDialog()
        }

        // Old headers are cleared first so a repeated initView does not stack two headers.
        mAdapter.removeAllHeaderView()
        val headView = layoutInflater.inflate(R.layout.view_ask_way_head, null)
        tabLayout = headView.findViewById(R.id.tabLayout)
        viewPager = headView.findViewById(R.id.viewPager)
        textChange = headView.findViewById(R.id.textChange)
        textChange.setOnClickListener {
            // Asks for the page held in questionPage, which the HotQuestionData observer advances
            // after each answer.
            mViewModel.getHotQuestions(questionPage)
        }
        textMore = headView.findViewById(R.id.textMore)
        textMore.setOnClickListener {
            if (this@AskWayFragment::action.isInitialized) {
                RouteUtil.jumpToEventRecommend(requireContext(), action)
            }
        }
        questionOne = headView.findViewById(R.id.textQuestionOne)
        questionTwo = headView.findViewById(R.id.textQuestionTwo)
        questionThree = headView.findViewById(R.id.textQuestionThree)
        questionFour = headView.findViewById(R.id.textQuestionFour)
        questionFive = headView.findViewById(R.id.textQuestionFive)
        questionSix = headView.findViewById(R.id.textQuestionSix)
        mAdapter.addHeaderView(headView)
        // The three loads run in parallel; their results arrive through the observers set up in
        // initObserver.
        mViewModel.getHotwords()
        mViewModel.getHotQuestions(questionPage)
        mViewModel.getSpeechSceneList()
        // Restores the conversation left by an earlier instance.
        mAdapter.setNewInstance(APP.instance.askWayData)
        scrollToBottom()


    }

    /**
     * Keeps the title white and scales only alpha: 0.5 gives (0.5 * 255).toInt() = 127.
     */
    fun setTitleColor(alphaPercentage: Float) {
        mBind.textViewTitle.setTextColor(
            Color.argb(
                (alphaPercentage * 255).toInt(),
                Color.red(Color.WHITE),
                Color.green(Color.WHITE),
                Color.blue(Color.WHITE)
            )
        )
    }

    /**
     * Built on the first tap and reused afterwards, so its callback and typeClick are set once.
     */
    lateinit var attachAskWayTypeDialog: AttachAskWayTypeDialog
    private fun showSelectTypeDialog() {
        if (this::attachAskWayTypeDialog.isInitialized) {
            attachAskWayTypeDialog.show()
        } else {
            // Anchored under textType and shifted 12dp down, with no shadow and no animation.
            attachAskWayTypeDialog = XPopup.Builder(requireContext())
                .atView(mBind.textType)
                .hasShadowBg(false)
                .offsetY(dp2px(12f))
                .animationDuration(0)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView) {
                        // The arrow icon follows the popup: one image while open, the other after
                        // dismissal.
                        mBind.imageType.setImageResource(R.mipmap.ic_select_dowm)
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        mBind.imageType.setImageResource(R.mipmap.ic_select_up)
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(
                        popupView: BasePopupView?,
                        height: Int
                    ) {
                    }
                })
                .asCustom(AttachAskWayTypeDialog(requireContext())) as AttachAskWayTypeDialog
            // 0 shows the first label and any other value the second; mode keeps the raw value,
            // which wordSearch passes to wdQaSearch.
            attachAskWayTypeDialog.typeClick = {
                if (it == 0) {
                    mBind.textType.text = "语义"

                } else {
                    mBind.textType.text = "精确"

                }

                mode = it
            }

            attachAskWayTypeDialog.show()

        }
    }


    /**
     * Any login-state change clears placeholder rows; requestState is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        removeLoadingItem()
    }

    /**
     * Kept so onDestroyView can detach it; otherwise the view tree would keep calling into a
     * destroyed binding.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saved in onDestroy so the next instance's initView can restore the conversation with
        // setNewInstance.
        APP.instance.askWayData = mAdapter.data
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Walks backwards so removing a row does not shift the indices still to be visited; every
     * type-4 row is removed.
     */
    fun removeLoadingItem() {
        for (i in mAdapter.data.size - 1 downTo 0) {
            if (mAdapter.data[i].itemType == 4) {
                mAdapter.remove(mAdapter.data[i])
            }
        }
    }

    /**
     * Any failure ends the in-flight state and drops the placeholder. For the two search request
     * codes, a cancellation shows a toast instead of the base error handling.
     */
    override fun onRequestError(it: LoadStatusEntity) {
        requestState = 0
        removeLoadingItem()
        if ("wd/qaSearch" == it.requestCode) {
            if (it.errorCode == ErrorCode.CANCELED) {
                toast("取消请求")
            } else {
                super.onRequestError(it)
            }
        }else if ("wd/queryRelatedSpeechList" == it.requestCode) {
            if (it.errorCode == ErrorCode.CANCELED) {
                toast("取消请求")
            } else {
                super.onRequestError(it)
            }
        } else {
            super.onRequestError(it)
        }
    }


    /**
     * Detects the soft keyboard from the visible window frame and lifts the input bar above it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册键盘弹起和隐藏事件监听
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            val bottom = if (!showBack) {
                dp2px(48f)
            } else {
                0
            }
            // Example: with a 2400px root, a visible bottom of 1500 and showBack true, this gives
            // 900, which is above 2400 * 0.15 = 360, so the bottom margin becomes 900. Without the
            // back button, 48dp is subtracted first for the bottom bar.
            val keypadHeight = screenHeight - rect.bottom - bottom
            val margin = if (!showBack) {
                8f
            } else {
                0f
            }
            val layoutParam =
                mBind.llEdit.layoutParams as LinearLayout.LayoutParams
            if (keypadHeight > screenHeight * 0.15) { // 如果键盘高度超过屏幕高度的百分之十五，则认为键盘已经弹起
                layoutParam.bottomMargin = keypadHeight
                mBind.llEdit.layoutParams = layoutParam
            } else { // 否则认为键盘已经隐藏
                // With the keyboard hidden the margin is 20dp, or 28dp when there is no back
                // button.
                layoutParam.bottomMargin = dp2px(margin + 20f)
                mBind.llEdit.layoutParams = layoutParam
            }

        }
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * 滚动列表到最后一条数据
     */
    private fun scrollToBottom() {
        // The first post waits for the new rows to be laid out before jumping to the last
        // position. The second post then scrolls by the maximum to reach the end of a last row
        // taller than the screen.
        mBind.recycler.post {

            mBind.recycler.scrollToPosition(
                mBind.recycler.adapter!!.itemCount - 1
            )
            mBind.recycler.post {
                mBind.recycler.scrollBy(0, Integer.MAX_VALUE)
            }
        }
    }

    /**
     * Empty text is ignored, a missing user is sent to login, and a search already in flight only
     * shows a toast.
     */
    fun wordSearch(questionString: String) {
        if (questionString.isNotEmpty()) {
            if (UserInfoCache.getUser() != null) {
                if (requestState == 0) {
                    // The keyboard is hidden before the layout listener moves the input bar back
                    // down.
                    KeyboardUtils.hideSoftInput(requireActivity())
                    requestState = 1
                    // Cleared before the request and set only after it is issued, because the
                    // result observers tag their rows with qaSearch.
                    qaSearch = ""
                    mViewModel.wdQaSearch(mode, questionString)
                    qaSearch = questionString
                    // The question row (type 1) goes first and the placeholder (type 4) after it,
                    // so removeLoadingItem leaves the question in place.
                    mAdapter.addData(
                        DelegateMultiEntity(
                            1,
                            questionString
                        )
                    )
                    mAdapter.addData(
                        DelegateMultiEntity(
                            4
                        )
                    )
                    // Clearing the box also disables the send button through afterTextChange.
                    mBind.editQuestion.setText("")
                    scrollToBottom()
                } else {
                    toast("请求中请稍候...")
                }
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
    }

    companion object {
        /**
         * The only place the "showBack" argument is written.
         */
        fun newInstance(showBack: Boolean): AskWayFragment {
            val fragment = AskWayFragment()
            val bundle = Bundle()
            bundle.putBoolean("showBack", showBack)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initObserver() {
        super.initObserver()

        // The scene list becomes the header's tab pages.
        mViewModel.speechSceneListData.observe(this) {
            initTab(it)
        }
        mViewModel.HotWordData.observe(this) {
            hotWordAdapter.setNewInstance(it.pageData)
        }
        mViewModel.wdQaSearchData.observe(this) {
            // qit 3 and 4 are answered at once from the first response: a type-6 row when the
            // matching top-five list has items, otherwise a type-3 row of related questions.
            if (it.qit == 3) {
                requestState = 0
                removeLoadingItem()
                if (it.getTopFivePlaceSpeeches().isNotEmpty()) {
                    mAdapter.addData(
                        DelegateMultiEntity(
                            6,
                            qaSearch,
                            speed = it.getTopFivePlaceSpeeches()
                        )
                    )
                } else {
                    mAdapter.addData(
                        DelegateMultiEntity(
                            3,
                            qaSearch,
                            question = it.relatedQuestions
                        )
                    )
                }
                scrollToBottom()
                getConfigPop()
            } else if (it.qit == 4) {
                requestState = 0
                removeLoadingItem()
                if (it.getTopFiveMeetingSpeeches().isNotEmpty()) {
                    mAdapter.addData(
                        DelegateMultiEntity(
                            6,
                            qaSearch,
                            speed = it.getTopFiveMeetingSpeeches()
                        )
                    )
                } else {
                    mAdapter.addData(
                        DelegateMultiEntity(
                            3,
                            qaSearch,
                            question = it.relatedQuestions
                        )
                    )
                }
                scrollToBottom()
                getConfigPop()
            } else {
                // With no terms the answer is final. Otherwise a second request is made, and
                // requestState stays 1 with the placeholder kept until allData or an error
                // arrives.
                if (it.relatedqueryinfo.terms.isEmpty()) {
                    requestState = 0
                    removeLoadingItem()
                    mAdapter.addData(
                        DelegateMultiEntity(
                            3,
                            qaSearch,
                            question = it.relatedQuestions
                        )
                    )
                    scrollToBottom()
                    getConfigPop()


                } else {
                    if (it.relatedqueryinfo.topicuid.isNullOrEmpty()) {
                        hasTime = false
                    } else {
                        hasTime = true
                    }
                    mViewModel.queryRelatedSpeechList(it.relatedqueryinfo)
                }

            }
        }

        // Builds up to four entries from the first item of each related source, in a fixed order
        // with actions "1", "2", "6" and "3". Each source is read from its current LiveData value,
        // and null or empty sources are skipped, so the list holds zero to four entries.
        mViewModel.allData.observe(this) {
            requestState = 0
            removeLoadingItem()
            val list = arrayListOf<Speechlist>()
            mViewModel.RelatedSpeechData.value?.getTopOneSpeeches()?.run {
                if (isNotEmpty()) {
                    val bean = get(0)
                    list.add(
                        Speechlist(
                            content = bean.content,
                            name = "习总书记说",
                            doctitle = bean.doctitle,
                            location = bean.location,
                            source = bean.source,
                            speechTime = bean.speechTime,
                            action = "1",
                            qs = qaSearch,
                            uid = bean.uid
                        )
                    )
                }
            }
            // This entry reuses the question as both content and title, with the creator as source
            // and an empty location.
            mViewModel.RelatedQuestionData.value?.getTopOneSpeeches()?.run {
                if (isNotEmpty()) {
                    val bean = get(0)
                    list.add(
                        Speechlist(
                            content = bean.question,
                            name = "专家观点",
                            doctitle = bean.question,
                            source = bean.creator,
                            speechTime = bean.pubtime,
                            location = "",
                            action = "2",
                            qs = qaSearch,
                            uid = bean.uid
                        )
                    )
                }
            }
            // Only the first outline is used, and only its first speech; an outline whose
            // speechlist is empty adds nothing.
            mViewModel.KGOutlineData.value?.run {
                if (isNotEmpty()) {
                    val bean = get(0)
                    if (bean.speechlist.isNotEmpty()) {
                        val bean1 = bean.speechlist[0]
                        list.add(
                            Speechlist(
                                content = bean1.content,
                                name = "相关主题词",
                                doctitle = bean1.doctitle,
                                location = bean1.location,
                                source = bean1.source,
                                speechTime = bean1.speechTime,
                                action = "6",
                                qs = qaSearch,
                                uid = bean1.uid
                            )
                        )
                    }
                }
            }
            // The article title fills both content and doctitle, and its creator goes into
            // location.
            mViewModel.RelatedArticleData.value?.getTopOneSpeeches()?.run {
                if (isNotEmpty()) {
                    val bean = get(0)
                    list.add(
                        Speechlist(
                            content = bean.title,
                            name = "相关文章",
                            doctitle = bean.title,
                            location = bean.creator,
                            source = bean.source,
                            speechTime = bean.pubdate,
                            action = "3",
                            qs = qaSearch,
                            uid = bean.uid
                        )
                    )
                }
            }

            // A single type-5 row holds the whole list, carrying hasTime from the earlier
            // response.
            mAdapter.addData(
                DelegateMultiEntity(
                    5,
                    qaSearch,
                    hasTime,
                    speed = list
                )
            )

            scrollToBottom()
            // Every finished answer, whichever branch produced it, requests the config popup.
            getConfigPop()
        }

        mViewModel.PopupConfigInfo.observe(this) {
            // Only the first config entry is shown, as a centred popup.
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(mActivity)
                    .asCustom(CenterPopConfigDialog(mActivity, it[0])).show()
            }
        }

        mViewModel.HotQuestionData.observe(this) { data ->
            if (questionPage == 4) {
                questionPage = 1
            } else {
                questionPage += 1
            }
            // Only indexes 0 to 5 have slots; extra entries are ignored, and with fewer entries
            // the remaining slots keep their earlier text and click targets.
            data.list.forEachIndexed { index, recommendHotQuestionBean ->
                when (index) {
                    0 -> {
                        questionOne.text = recommendHotQuestionBean.question
                        questionOne.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                    1 -> {
                        questionTwo.text = recommendHotQuestionBean.question
                        questionTwo.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                    2 -> {
                        questionThree.text = recommendHotQuestionBean.question
                        questionThree.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                    3 -> {
                        questionFour.text = recommendHotQuestionBean.question
                        questionFour.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                    4 -> {
                        questionFive.text = recommendHotQuestionBean.question
                        questionFive.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                    5 -> {
                        questionSix.text = recommendHotQuestionBean.question
                        questionSix.setOnClickListener {
                            wordSearch(recommendHotQuestionBean.question)
                        }
                    }
                }
            }


        }
    }

    /**
     * Requests the popup config for the UseMagicStudy type; the result reaches the PopupConfigInfo
     * observer.
     */
    fun getConfigPop() {
        mViewModel.getConfigDialogInfo(PopType.UseMagicStudy.type)
    }

    /**
     * Next hot-question page to request; kept between 1 and 4 by the HotQuestionData observer.
     */
    var questionPage = 1

    var datas = arrayListOf<DelegateMultiEntity>()

    fun refreshData() {

    }

    /**
     * Each tab holds a SpeedSceneTabFragment for one scene code. A page selection stores that code
     * in action, which textMore then opens, and the mediator labels the tabs with the scene names.
     */
    private fun initTab(bean: List<SpeechSceneBean>) {
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return bean.size
            }

            override fun createFragment(position: Int): Fragment {
                return SpeedSceneTabFragment.newInstance(bean[position].code)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                action = bean[position].code
            }
        })

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = bean[position].name
        }.attach()
    }

    /**
     * These header views are found in the header inflated by initView, and the HotQuestionData
     * observer and initTab write to them.
     */
    lateinit var tabLayout: CustomTabLayout
    lateinit var viewPager: ViewPager2
    lateinit var questionOne: TextView
    lateinit var questionTwo: TextView
    lateinit var questionThree: TextView
    lateinit var questionFour: TextView
    lateinit var questionFive: TextView
    lateinit var questionSix: TextView
    lateinit var textChange: TextView
    lateinit var textMore: TextView


}
