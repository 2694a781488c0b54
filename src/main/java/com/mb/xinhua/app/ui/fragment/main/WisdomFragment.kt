/*
 * Runs a chat-style question-and-answer screen. A question can come from the edit box, the expand
 * dialog, a suggested question in the header or a retry button. Each one adds a question row and a
 * loading row, and the view model is asked to stream an answer. Chunks arrive through flowData:
 * the first chunk (sentence_id 0) replaces the loading row with an empty answer row, and later
 * chunks go into a queue. A Handler-driven typewriter then appends the missing characters, one
 * every 50 ms. requestState switches the send and stop buttons, and every send, retry and stop
 * path checks or resets it. A second observer builds a recommendation header, and the conversation
 * is saved on APP in onDestroy and restored in initView.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.databinding.FragmentWisdomBinding
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.adapter.AiQuestionAdapter
import com.mb.xinhua.app.ui.adapter.WisdomAnswerAdapter
import com.mb.xinhua.app.ui.adapter.WisdomThreeAdapter
import com.mb.xinhua.app.ui.adapter.WisdomTwoAdapter
import com.mb.xinhua.app.ui.viewmodel.WisdomViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.BottomEditExpandDialog
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.ErrorCode
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.youth.banner.Banner

import java.util.LinkedList
import java.util.Queue

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.RxHttpPlugins

class WisdomFragment : BaseFragment<WisdomViewModel, FragmentWisdomBinding>() {

    /**
     * Rows use itemType 1 for a sent question (content), 2 for an answer whose bean carries
     * result, keyWord, id and is_end, and 3 for the loading placeholder that removeLoadingItem
     * deletes.
     */
    private val mAdapter by lazy {
        WisdomAnswerAdapter(mBind.recycler)
    }
    private val mThreeAdapter by lazy { WisdomThreeAdapter() }
    private val mTwoAdapter by lazy { WisdomTwoAdapter() }
    /**
     * Last question sent; it is copied onto the first answer chunk as keyWord, which the retry
     * button later resends.
     */
    var keyWords = ""
    /**
     * These header views are inflated once and reused each time the recommendation data changes.
     */
    var twoView:View? = null
    var threeView:View? = null
    var bannerView:View? = null
    var popupBean:Content? = null
    var recyclerAiQestion:RecyclerView? = null

    var againId = ""


    //    0.正常状态可发消息，1.请求状态按钮为停止状态，发送按钮隐藏，3.打字子项状态
    var requestState = 0

    /**
     * Suggested questions shown in the first header; tapping one sends its string through
     * searchAnswer.
     */
    var adapterAiquestion = AiQuestionAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Send starts disabled; the afterTextChange listener below enables it once the box holds
        // text.
        mBind.imageSend.isEnabled = false
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 设置Adapter
        mBind.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // With this cache size, row views that scroll off screen are kept rather than recycled
            // and rebound.
            setItemViewCacheSize(Int.MAX_VALUE)
        }
        // No item animator, so the per-character notifyItemChanged calls during typing update the
        // answer row in place without change animations.
        mBind.recycler.itemAnimator = null
        mAdapter.animationEnable = false

        mAdapter.addChildClickViewIds(
            R.id.textApply,
            R.id.textCopy,
            R.id.textAgain,
            R.id.textStop
        )
        // position indexes mAdapter.data directly, without the header offset used for
        // notifyItemChanged elsewhere.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textApply -> {
                    //申请上线
                    mAdapter.data[position].bean?.result?.let {
                        // Newlines become <br> before the answer text is submitted; the
                        // updateOnlineData observer then opens the returned id in the detail page.
                        mViewModel.updateOnline(it.replace("\n", "<br>"), "", "")
                    }

                }

                R.id.textCopy -> {
                    //点击复制
                    ClipboardUtils.copyText(mAdapter.data[position].bean?.result)
                    "复制成功".toast()
                }

                R.id.textAgain -> {
                    //点击重试
                    if (requestState == 0) {
                        // Retry is refused while a request or typing is in progress; otherwise it
                        // resends the keyword stored on that answer's bean.
                        keyWords = mAdapter.data[position].bean?.keyWord.toString()
                        searchAnswer(keyWords)
                    } else {
                        "请求中请稍候...".toast()
                    }
                }

                // Drops loading rows and cancels the tagged request; onRequestError treats a
                // CANCELED error for this tag as a user stop and only toasts.
                R.id.textStop -> {
                    removeLoadingItem()
                    RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
                }
            }
        }

        mBind.imageSend.setOnClickListener {
            // Only trimmed, non-empty text is sent; searchAnswer also clears the box.
            if (mBind.editQuestion.text.toString().trim().isNotEmpty()) {
                searchAnswer(mBind.editQuestion.text.toString().trim())
            } else {
                "发送内容不能为空".toast()
            }
        }


        // Stop button; setRequestStateNumb shows it only while requestState is non-zero.
        mBind.imageParse.setOnClickListener {
            when(requestState){
                // While typing, the network is cancelled and the pending character runnable
                // removed. The row's result is overwritten with flowDataAll, the latest full text,
                // so the answer appears complete at once.
                3->{
                    //打字状态
                    RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")

                    // 清理定时器
                    currentRunnable?.let { handler.removeCallbacks(it) }
                    // 重置状态
                    isTyping = false


                    // 立即显示完整内容
                    mAdapter.data[flowPosition].bean?.let {
                        it.is_end = true
                    }

                    mAdapter.data[flowPosition].bean?.let {
                        it.result = flowDataAll
                    }
                    // The +1 turns the data index into an adapter position past the header row.
                    mAdapter.notifyItemChanged(flowPosition+1)

                }

                1->{
                    //停止请求
                    removeLoadingItem()
                    RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
                }

            }

            // Both branches end in state 0, which brings the send button back.
            setRequestStateNumb(0)
        }

        mBind.imageExpand.setOnClickListener {

            val dialog =
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false).enableDrag(false)
                    .asCustom(
                        BottomEditExpandDialog(
                            requireContext(),
                            mBind.editQuestion,
                            navigationBarHeight
                        )
                    ) as BottomEditExpandDialog

            // Sending from the expanded editor goes through searchAnswer, so the same login and
            // busy checks apply.
            dialog.sendClick = {
                if (it.trim().isNotEmpty()) {
                    searchAnswer(it)
                } else {
                    "发送内容不能为空".toast()
                }
            }
            // After the dialog closes, the cursor moves to the end of the edit box text.
            dialog.dismissWith {
                mBind.editQuestion.setSelection(mBind.editQuestion.text.toString().length)
            }
            dialog.show()
        }


        // The expand button appears from three lines on; getLineCount returns 0 until the text has
        // a layout. The send icon and enabled state follow untrimmed emptiness, so whitespace
        // enables it, but the click handler trims and rejects it.
        mBind.editQuestion.afterTextChange { editable ->
            val lineCount = mBind.editQuestion.getLineCount()
            if (lineCount >= 3){
                mBind.imageExpand.visible()
            }else{
                mBind.imageExpand.gone()
            }
            if (editable.isEmpty()){
                mBind.imageSend.setImageResource(R.mipmap.img_send_no)
                mBind.imageSend.isEnabled = false
            }else{
                mBind.imageSend.setImageResource(R.mipmap.img_send_yes)
                mBind.imageSend.isEnabled = true
            }
        }
        //首次进入添加头部控件
        mAdapter.removeAllHeaderView()
        // Question header with the new-year label and the suggested-question list; the
        // recommendation container is later inserted above it at index 0.
        val view = layoutInflater.inflate(R.layout.view_xiaozhi_ai,null)
        val textNewYear = view.findViewById<TextView>(R.id.textNewYear)
        recyclerAiQestion = view.findViewById(R.id.recyclerAiQuestion)
        recyclerAiQestion?.apply {
            layoutManager = LinearLayoutManager(recyclerAiQestion!!.context,RecyclerView.VERTICAL,false)
            adapter = adapterAiquestion
            setItemViewCacheSize(Int.MAX_VALUE)
        }
        adapterAiquestion.setOnItemClickListener { adapter, view, position ->
            searchAnswer(adapterAiquestion.data[position])
        }
        // This header sits before every data row, which is why adapter positions are data indices
        // plus one.
        mAdapter.addHeaderView(view)

        setRequestStateNumb(0)
        // State is reset to 0, then the rows saved by onDestroy are restored.
        mAdapter.setNewInstance(APP.instance.wisdomData)

        //检测新春活动是否有效
        var bean = Gson().fromJson(
            SPUtils.getInstance().getString("newYearActivityInfo"),
            NewYearBean::class.java
        )
        // The label shows only when the cached activity record parses to a bean with isActive 1.
        if (bean != null && bean.isActive==1){
            textNewYear.text = bean.name
            textNewYear.visible()
        }
    }

    /**
     * A value of 0 shows send and hides stop; any other value does the reverse. The number is
     * stored afterwards.
     */
    fun setRequestStateNumb(requestStateNumb:Int){
        if (requestStateNumb == 0){
            mBind.imageParse.gone()
            mBind.imageSend.visible()
        }else{
            mBind.imageParse.visible()
            mBind.imageSend.gone()
        }
        requestState = requestStateNumb
    }

    /**
     * Each emission is compared with this list with !=, so identical recommendation data does not
     * rebuild the header.
     */
    private var lastHomeRecommendData:List<WisdomRecommendBean> = mutableListOf()
    /**
     * Set once linerLayout has been added, so the container is never added as a header twice.
     */
    var isAddHead = false

    // 推荐内容的头部容器
    val linerLayout by lazy {
        // A vertical container; the observer empties and refills it whenever the recommendation
        // data changes.
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * True when the bottom of the viewport reaches the content end, e.g. height 800 + offset 1200
     * >= range 2000.
     */
    fun RecyclerView.isAtBottom(): Boolean {
        return height + computeVerticalScrollOffset() >= computeVerticalScrollRange()
    }

    /**
     * 将列表滚动到底部
     */

    fun RecyclerView.smoothScrollToBottom() {
        // 获取内容总高度
        val totalHeight = computeVerticalScrollRange()
        "内容高度：$totalHeight".logE()

        //  当前垂直滚动偏移量（类似 scrollY）
        val currentScrollOffset = computeVerticalScrollOffset()
        "垂直滚动偏移量：$currentScrollOffset".logE()

        // 计算滚动的距离
        val distance = totalHeight - currentScrollOffset - (height)
        "recycler高度:$height".logE()

        "滚动的距离：$distance".logE()

        // 滚动
        if (distance > 0) {
            scrollBy(0, distance)
        }
    }

    fun removeLoadingItem(){
        // Walks backwards so removing an item does not shift the indices still to be checked.
        for (i in mAdapter.data.size - 1 downTo 0) {
            if (mAdapter.data[i].itemType == 3) {
                mAdapter.remove(mAdapter.data[i])
            }
        }
    }

    /**
     * 用户状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
            // Any login-state message clears loading rows and returns the buttons to state 0.
            removeLoadingItem()
            setRequestStateNumb(0)

    }

    /**
     * Finds the first row whose bean id equals id, carries its keyWord onto the new entity and
     * puts the new entity in that slot. With no match the list stays unchanged; no adapter
     * notification is sent here.
     */
    fun replaceEntity(
        datas: MutableList<WisdomMultiEntity>,
        newEntity: WisdomMultiEntity,
        id: String
    ) {
        val index = datas.indexOfFirst { it.bean?.id == id }
        if (index != -1) {
            newEntity.bean?.keyWord =  datas[index].bean?.keyWord.toString()
            datas[index] = newEntity
        }
    }

    /**
     * 获取 EditText 实际行数
     */
    fun EditText.getLineCount(): Int {
        // layout is null before the view is first laid out, so the result is 0 then.
        return layout?.lineCount ?: 0
    }

    /**
     * Stops the typewriter (pending callbacks, runnable, flag, queue) and cancels the stream, then
     * stores the rows on APP for initView to restore.
     */
    override fun onDestroy() {
        super.onDestroy()
            "我被销毁了".logE()
        handler.removeCallbacksAndMessages(null)
        currentRunnable = null
        isTyping = false
        queue.clear()
        RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
        APP.instance.wisdomData = mAdapter.data

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置键盘监听
        val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)

            // Example: root height 2400 and visible bottom 1500 give keypadHeight 900. That is
            // above 15% (360), so the keyboard counts as shown.
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - r.bottom

            // 获取 constraintBottom 的布局参数
            val params = mBind.constraintBottom.layoutParams as ConstraintLayout.LayoutParams

            // 如果键盘高度超过屏幕高度的15%，则认为键盘已显示
            if (keypadHeight > screenHeight * 0.15) {
                // 键盘显示时
                // 计算需要上移的高度：键盘高度 - 底部导航栏高度 + 一点额外空间
                val moveUpDistance = keypadHeight - navigationBarHeight + 8f.dp2px()
                params.bottomMargin = moveUpDistance
                mBind.constraintBottom.layoutParams = params
            } else {
                // 键盘隐藏时，恢复默认边距
                params.bottomMargin = 10f.dp2px()
                mBind.constraintBottom.layoutParams = params
            }
        }
        // The listener lives on the window's observer only while this view is attached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
            }
        })
        // A view that is already attached gets no attach callback for this attach, so the listener
        // is added directly.
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    /**
     * Posted so it runs after new rows are laid out. scrollToPosition brings the last row into
     * view, and the second posted scrollBy goes on to the end of a tall last row, since
     * RecyclerView stops at its content end.
     */
    private fun scrollToBottom() {
        mBind.recycler.post {
            mBind.recycler.scrollToPosition(mBind.recycler.adapter!!.itemCount - 1)
            mBind.recycler.post {
                mBind.recycler.scrollBy(0, Int.MAX_VALUE)
            }
        }
    }



    /**
     * Empty words are ignored, no cached user leads to login, and a non-zero state only toasts. On
     * acceptance, state 1 and an empty flowDataAll are set before the stream starts, then the
     * question row and loading row are appended.
     */
    fun searchAnswer(word: String) {
        if (word.isNotEmpty()) {
            if (UserInfoCache.getUser() != null) {
                if (requestState == 0) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    keyWords = word
                    mBind.editQuestion.setText("")
                    setRequestStateNumb(1)
                    flowDataAll = ""
                    mViewModel.wisdomAnswerFlow(word)
                    mAdapter.addData(WisdomMultiEntity(itemType = 1, content = word))
                    mAdapter.addData(WisdomMultiEntity(itemType = 3))
                    scrollToBottom()
                } else {
                    "请求中请稍候...".toast()
                }
            }else{
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

    }



    /**
     * Any error resets to state 0 and removes loading rows; only a cancel of the answer stream is
     * reduced to a toast, and other errors go to the base handler.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        setRequestStateNumb(0)
        removeLoadingItem()
        //停止搜索
        if (loadStatus.requestCode == "aiQuestionAnswer/sync/answer" && loadStatus.errorCode == ErrorCode.CANCELED){
            "取消请求".toast()
        }else{
            super.onRequestError(loadStatus)
        }
    }

    /**
     * Images rotate every 5000 ms. A click on skipType 1 routes to the app target, skipType 3
     * opens the details dialog and any other value opens the tool dialog with the web target.
     */
    private fun initBanner(banner: Banner, list: List<Content>) {
        banner.setImageLoader(WisdomBannerLoader())
        //设置图片集合
        banner.setImages(list)
        //设置轮播时间
        banner.setDelayTime(5000)
        banner.start()
        //设置点击事件
        banner.setOnBannerListener {
            if (list[it].skipType == 1) {
                //跳转到
                RouteUtil.routeJump(list[it].skipUrl.app, requireContext())
            } else if (list[it].skipType == 3){
                showBannerDiaolog(list[it])
            }else{
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CenterToolDialog(requireContext(), list[it].skipUrl.web)
                    )
                    .show()
            }
        }
    }

    fun showBannerDiaolog(bean:Content){
        XPopup.Builder(requireContext())
            .asCustom(
                CenterBannerParticularsDialog(requireContext(), bean)
            ).show()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initObserver() {
        super.initObserver()

        // The list is cast to a mutable list of strings and handed to the adapter.
        mViewModel.aiQuestionData.observe(this) {
            adapterAiquestion.setNewInstance(it as MutableList<String>)
        }

        mViewModel.flowData.observe(this) {
            // Every message, errors included, first switches to state 3; the error branch below
            // resets to 0.
            setRequestStateNumb(3)
            it.logE("接收到的！！！")
            // A non-zero code ends the request and posts an error status built from the message's
            // code and text to showError.
            if (it.code == 0) {
                if (it.is_end){
                    if (requestState == 2) {
                        //再次生成
                        for (item in mAdapter.data.reversed()) {
                            if (item.bean?.id == it.id) {
                                val foundItem = item
                                val index = mAdapter.data.indexOf(foundItem)
                                addToQueue(it.result,true,index)
                                break
                            }
                        }
                    } else {
                        // Final message: its text is queued with isEnd true for the last answer
                        // row (itemType 2), searched from the end.
                        for (item in mAdapter.data.reversed()) {
                            if (item.itemType == 2) {
                                val foundItem = item
                                val index = mAdapter.data.indexOf(foundItem)
                                addToQueue(it.result,true,index)
                                break
                            }
                        }
                    }
                }else{
                    if (requestState == 2) {
                        if (it.sentence_id != 0){
                            for (item in mAdapter.data.reversed()) {
                                if (item.bean?.id == it.id) {
                                    val foundItem = item
                                    val index = mAdapter.data.indexOf(foundItem)
                                    addToQueue(it.result,false,index)
                                    break
                                }
                            }
                           return@observe
                        }
                        //如果是再次生成
                        queue.clear()
                        mAdapter.setShouldScrollToBottom(false)
                        replaceEntity(
                            mAdapter.data,
                            WisdomMultiEntity(
                                itemType = 2,
                                bean = it
                            ),
                            againId
                        )
                    } else {
                        //直接添加到列表
                        if (it.sentence_id != 0){
                            for (item in mAdapter.data.reversed()) {
                                if (item.itemType == 2) {
                                    val foundItem = item
                                    val index = mAdapter.data.indexOf(foundItem)
                                    addToQueue(it.result,false,index)
                                    break
                                }
                            }
                            return@observe
                        }
                        // First chunk: the queue is emptied and the keyword attached. result is
                        // blanked so typing starts at index 0, the loading row is swapped for the
                        // answer row and the held text is queued at the last data index.
                        queue.clear()
                        it.keyWord = keyWords
                        val itemAnswer = it.result
                        it.result = ""
                        removeLoadingItem()
                        mAdapter.setShouldScrollToBottom(true)
                        mAdapter.addData(WisdomMultiEntity(itemType = 2, bean = it))
                        scrollToBottom()
                        addToQueue(itemAnswer!!,false,mAdapter.data.size - 1)
                    }
                }
            }else{
                setRequestStateNumb(0)
                mViewModel.loadingChange.showError.value =
                    LoadStatusEntity("",Throwable(),it.code,it.message,false,0)
            }
        }

        mViewModel.homeRecommendData.observe(this) {
            // Section types: 1 is a banner, 2 a three-column grid and 3 a two-column grid; each
            // view is inflated once and reused later.
            if (it != lastHomeRecommendData) {
                // Removing all views also detaches the reused section views, so the addView calls
                // below do not fail on an existing parent.
                linerLayout.removeAllViews()
                it.forEach { bean ->
                    if (bean.type == 1) {
                        //轮播图
                        if (bannerView == null) {
                            bannerView =
                                layoutInflater.inflate(R.layout.view_banner, null)
                            val banner = bannerView?.findViewById<Banner>(R.id.banner)
                            // The banner is reinitialised with the new contents each time the
                            // section is rebuilt.
                            initBanner(banner!!, bean.contents)
                            linerLayout.addView(bannerView)
                        } else {
                            val banner = bannerView?.findViewById<Banner>(R.id.banner)
                            initBanner(banner!!, bean.contents)
                            linerLayout.addView(bannerView)
                        }
                    }

                    if (bean.type == 2) {
                        //三个按钮
                        if (threeView == null) {
                            threeView =
                                layoutInflater.inflate(R.layout.view_recycler_three, null)
                            val threeRecycler =
                                threeView?.findViewById<RecyclerView>(R.id.recyclerThree)
                            if (threeRecycler != null) {
                                threeRecycler.apply {
                                    layoutManager =
                                        GridLayoutManager(this.context, 3)
                                    adapter = mThreeAdapter
                                }
                            }
                            // skipType 1 routes inside the app; any other value opens the tool
                            // dialog with the web target.
                            mThreeAdapter.setNewInstance(bean.contents as MutableList<Content>)
                            mThreeAdapter.setOnItemClickListener { adapter, view, position ->
                                if (mThreeAdapter.data[position].skipType == 1) {
                                    //跳转到
                                    RouteUtil.routeJump(
                                        mThreeAdapter.data[position].skipUrl.app,
                                        requireContext()
                                    )
                                } else {
                                    XPopup.Builder(context)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            CenterToolDialog(
                                                requireContext(),
                                                mThreeAdapter.data[position].skipUrl.web
                                            )
                                        )
                                        .show()
                                }
                            }

                            linerLayout.addView(threeView)
                        } else {
                            val threeRecycler =
                                threeView?.findViewById<RecyclerView>(R.id.recyclerThree)
                            if (threeRecycler != null) {
                                threeRecycler.apply {
                                    layoutManager =
                                        GridLayoutManager(this.context, 3)
                                    adapter = mThreeAdapter
                                }
                            }
                            mThreeAdapter.setNewInstance(bean.contents as MutableList<Content>)
                            mThreeAdapter.setOnItemClickListener { adapter, view, position ->
                                if (mThreeAdapter.data[position].skipType == 1) {
                                    //跳转到
                                    RouteUtil.routeJump(
                                        mThreeAdapter.data[position].skipUrl.app,
                                        requireContext()
                                    )
                                } else {
                                    XPopup.Builder(context)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            CenterToolDialog(
                                                requireContext(),
                                                mThreeAdapter.data[position].skipUrl.web
                                            )
                                        )
                                        .show()
                                }
                            }

                            linerLayout.addView(threeView)
                        }
                    }

                    if (bean.type == 3) {
                        //两个按钮
                        if (twoView == null) {
                            twoView =
                                layoutInflater.inflate(R.layout.view_recycler_two, null)
                            val towRecycler = twoView?.findViewById<RecyclerView>(R.id.recyclerTwo)
                            if (towRecycler != null) {
                                towRecycler.apply {
                                    layoutManager =
                                        GridLayoutManager(this.context, 2)
                                    adapter = mTwoAdapter
                                }
                            }
                            // Same click rules as the three-column grid: skipType 1 routes in-app,
                            // anything else opens the web target in the tool dialog.
                            mTwoAdapter.setNewInstance(bean.contents as MutableList<Content>)
                            mTwoAdapter.setOnItemClickListener { adapter, view, position ->
                                if (mTwoAdapter.data[position].skipType == 1) {
                                    //跳转到
                                    RouteUtil.routeJump(
                                        mTwoAdapter.data[position].skipUrl.app,
                                        requireContext()
                                    )
                                } else {
                                    XPopup.Builder(context)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            CenterToolDialog(
                                                requireContext(),
                                                mTwoAdapter.data[position].skipUrl.web
                                            )
                                        )
                                        .show()
                                }
                            }
                            linerLayout.addView(twoView)
                        } else {
                            val towRecycler = twoView?.findViewById<RecyclerView>(R.id.recyclerTwo)
                            if (towRecycler != null) {
                                towRecycler.apply {
                                    layoutManager =
                                        GridLayoutManager(this.context, 2)
                                    adapter = mTwoAdapter
                                }
                            }
                            mTwoAdapter.setNewInstance(bean.contents as MutableList<Content>)
                            mTwoAdapter.setOnItemClickListener { adapter, view, position ->
                                if (mTwoAdapter.data[position].skipType == 1) {
                                    //跳转到
                                    RouteUtil.routeJump(
                                        mTwoAdapter.data[position].skipUrl.app,
                                        requireContext()
                                    )
                                } else {
                                    XPopup.Builder(context)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            CenterToolDialog(
                                                requireContext(),
                                                mTwoAdapter.data[position].skipUrl.web
                                            )
                                        )
                                        .show()
                                }
                            }
                            linerLayout.addView(twoView)
                        }
                    }
                }
                if (!isAddHead) {
                    // Index 0 places the recommendations above the question header.
                    mAdapter.addHeaderView(linerLayout, 0)
                    isAddHead = true
                }

                lastHomeRecommendData = it
            }
        }

        mViewModel.updateOnlineData.observe(this) {
           // Opens the detail web page for the id returned by updateOnline.
           DocWebViewActivity.startAction(requireContext(), WebType.Detail.type,it.id)
        }

    }

    override fun onResume() {
        super.onResume()
        // Suggested questions are refreshed on each resume.
        mViewModel.aiQuestion()
    }

    /*
     * 打字机效果
     */

    // 定义队列数据类
    data class QueueData(
        val text: String,
        val isEnd: Boolean // 标记是否为最后一条消息
    )

    // 消息队列
    private val queue: Queue<QueueData> = LinkedList()
    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment.
     */
    private val handler = Handler() // 主线程 Handler

    /**
     * True while a runnable chain is typing; it keeps addToQueue and executeNext from starting a
     * second chain.
     */
    private var isTyping = false // 当前是否正在打字

    /**
     * Kept so the stop button can remove the pending character callback.
     */
    private var currentRunnable: Runnable? = null

    /**
     * Data index of the answer row being typed; each addToQueue call overwrites it.
     */
    var flowPosition = 0

    /**
     * Latest full text passed to addToQueue; the stop button writes it straight into the row.
     */
    var flowDataAll =""

    /**
     * 添加新的打字内容
     * @param text 新增的文本内容
     * @param isEnd   是否是最后一条数据
     */
    fun addToQueue(text: String, isEnd: Boolean ,position:Int) {
        // The chunk is queued and also recorded as the latest text and target row, before typing
        // starts if idle.
        queue.offer(QueueData(text, isEnd)) // 将新数据加入队列尾部
        flowDataAll = text
        flowPosition = position

        // 如果当前没有在打字，立即开始处理
        if (!isTyping) {
            executeNext()
        }
    }

    /**
     * 执行下一个打字任务
     */
    private fun executeNext() {
        // Does nothing while a chain is running or when the queue is empty; otherwise it types the
        // next chunk.
        if (!isTyping) {
            val nextText = queue.poll() // 获取队列中的下一项
            nextText?.let {
                typeWriterEffect(it) // 开始打字机效果
            }
        }
    }

    /**
     * 打字机效果核心逻辑
     * @param queueData 包含文本内容和是否为最终数据的标记
     */

    private fun typeWriterEffect(queueData: QueueData) {
        isTyping = true

        // 获取当前列表项的已打印长度
        var index = mAdapter.data[flowPosition].bean?.result?.length ?: 0
        val targetText = queueData.text
        val textLength = targetText.length
        val isLastBatch = queueData.isEnd

        // 特殊处理：最后一条数据为空时直接结束
        if (isLastBatch && textLength == 0) {
            isTyping = false
            setRequestStateNumb(0)
            mAdapter.data[flowPosition].bean?.is_end = true
            mAdapter.notifyItemChanged(flowPosition + 1)
        }

        val runnable = object : Runnable {
            override fun run() {

                // The callback may fire after the fragment has left, so it returns without
                // touching views.
                if (!isAdded || isDetached) return // 忽略已销毁的 Fragment
                if (activity?.isDestroyed == true || mBind == null) return
                if (index < textLength) {


                    // 安全地更新数据（运行在主线程）
                    mAdapter.data[flowPosition].bean?.let {
                        it.result += targetText[index]
                    }
                    mAdapter.notifyItemChanged(flowPosition + 1)

                    index++
                    if (index < textLength) {
                        // One character per 50 ms, so 200 new characters take about 10 seconds.
                        handler.postDelayed(this, 50)
                    } else {
                        // 当前打字完成，处理结束逻辑
                        isTyping = false
                        if (isLastBatch) {
                            setRequestStateNumb(0)
                            mAdapter.data[flowPosition].bean?.is_end = true
                            mAdapter.notifyItemChanged(flowPosition + 1)
                        } else {
                            // 继续处理队列中的下一项
                            executeNext()
                        }
                    }
                } else {
                    // 已经打印完所有字符（可能由于外部修改）
                    isTyping = false
                    if (isLastBatch) {
                        setRequestStateNumb(0)
                        mAdapter.data[flowPosition].bean?.is_end = true
                        mAdapter.notifyItemChanged(flowPosition + 1)
                    } else {
                        executeNext()
                    }
                }
            }
        }

        // 存储当前 Runnable 以便后续清理
        currentRunnable = runnable
        // The first character appears on the next main-loop pass instead of synchronously.
        handler.post(runnable) // 启动动画
    }
}
