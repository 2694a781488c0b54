/*
 * Runs a chat screen that sends a typed question to a streaming answer request and shows the
 * question, a loading placeholder and the growing answer in a RecyclerView. searchAnswer adds the
 * question and placeholder, sets requestState to 1 and starts wisdomAnswerFlow. The flowData
 * observer then inserts an answer item on sentence_id 0, swaps in each later chunk at updateIndex
 * with partial-rebind payloads, and on is_end finishes the item and schedules a session id change.
 * requestState decides whether the send or the stop button shows. A handler-driven queue can also
 * reveal answer text one character at a time, and a layout listener lifts the input bar above the
 * soft keyboard.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.databinding.FragmentDeepseekBinding
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.WisdomActivity
import com.mb.xinhua.app.ui.adapter.WisdomAnswerAdapter
import com.mb.xinhua.app.ui.viewmodel.WisdomViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.BottomEditExpandDialog
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.ErrorCode
import com.wc.bot.lib_base.net.LoadStatusEntity
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttpPlugins

class DeepSeekFragment : BaseFragment<WisdomViewModel, FragmentDeepseekBinding>() {
    /**
     * Built lazily from mBind.recycler, so first access must come after the binding exists, as in
     * initView. In this fragment item type 1 is a question, 2 an answer carrying a bean, and 3 the
     * loading placeholder.
     */
    internal val mAdapter: WisdomAnswerAdapter by lazy { WisdomAnswerAdapter(mBind.recycler) }

    override fun initView(savedInstanceState: Bundle?) {
        // Stays disabled until the text watcher below sees non-empty input.
        mBind.imageSend.isEnabled = false
        // The check prevents registering twice if initView runs again for a new view, since
        // EventBus throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mBind.recycler.layoutManager = LinearLayoutManager(mBind.recycler.context)
        mBind.recycler.adapter = mAdapter
        //关闭缓存
        mBind.recycler.setItemViewCacheSize(0)
        // 关键代码：禁用 RecyclerView 默认动画
        mBind.recycler.itemAnimator = null
        // 禁用 Adapter 动画
        mAdapter.animationEnable = false
        mAdapter.addChildClickViewIds(
            R.id.textApply, R.id.textCopy, R.id.textAgain, R.id.textStop,
            R.id.textReasoningState
        )
        // Every branch reads mAdapter.data[position] as a WisdomMultiEntity, so the clickable ids
        // listed above must only exist in layouts backed by that type.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.textApply -> {
                    (mAdapter.data[position] as WisdomMultiEntity).bean?.result?.let {
                        // Newlines become <br> before the result is sent. The response arrives
                        // through updateOnlineData, which opens the detail web page.
                        mViewModel.updateOnline(it.replace("\n", "<br>"), "", "")
                    }
                }

                R.id.textCopy -> {
                    val bean = (mAdapter.data[position] as WisdomMultiEntity).bean
                    ClipboardUtils.copyText(bean?.result)
                    toast("复制成功")
                }

                R.id.textReasoningState -> {
                    val bean = (mAdapter.data[position] as WisdomMultiEntity).bean
                    // Folding is only toggled once the answer has ended, so an item that is still
                    // streaming keeps its reasoning state.
                    if (bean != null && bean.is_end) {
                        (mAdapter.data[position] as WisdomMultiEntity).bean?.isFold =
                            !(mAdapter.data[position] as WisdomMultiEntity).bean?.isFold!!
                        mAdapter.notifyItemChanged(position)
                    }
                }

                R.id.textAgain -> {
                    // Regenerating reuses the question stored in the answer bean's keyWord and
                    // only runs when no request is active.
                    if (requestState == 0) {
                        val bean = (mAdapter.data[position] as WisdomMultiEntity).bean
                        keyWords = bean?.keyWord.toString()
                        searchAnswer(keyWords)
                    } else {
                        toast("请求中请稍候...")
                    }

                }

                // onRequestError treats a CANCELED error for this request tag as a user cancel and
                // resets the state there.
                R.id.textStop -> {
                    removeLoadingItem()
                    RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
                }
            }
        }

        // Input is trimmed, so whitespace-only text is rejected with a toast even though the
        // button is enabled.
        mBind.imageSend.setOnClickListener {
            if (mBind.editQuestion.text.toString().trim().isNotEmpty()) {
                searchAnswer(mBind.editQuestion.text.toString().trim())
            } else {
                toast("发送内容不能为空")
            }
        }
        // imageParse is the stop button, shown while requestState is 1 or 3. In state 3 an answer
        // item exists, so the pending typing step is removed and the item at updateIndex is marked
        // ended. In state 1 only the placeholder exists, so it is removed.
        mBind.imageParse.setOnClickListener {
            if (requestState == 3) {
                RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
                currentRunnable?.let { handler.removeCallbacks(it) }
                isTyping = false
                (mAdapter.data[updateIndex] as WisdomMultiEntity).bean?.is_end = true
                mAdapter.notifyItemChanged(updateIndex)

            } else if (requestState == 1) {
                removeLoadingItem()
                RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
            }
            setRequestStateNumb(0)
        }
        mBind.imageExpand.setOnClickListener {
            // The dialog edits mBind.editQuestion directly and sends through searchAnswer. On
            // dismiss, the cursor moves to the end of the shared text.
            val popupView = XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(
                    BottomEditExpandDialog(
                        requireContext(),
                        mBind.editQuestion,
                        navigationBarHeight
                    )
                ) as BottomEditExpandDialog
            popupView.sendClick = {
                searchAnswer(it)
            }
            popupView.dismissWith {
                mBind.editQuestion.setSelection(mBind.editQuestion.text.toString().length)
            }
            popupView.show()
        }

        afterTextChange(mBind.editQuestion) {
            // getLineCount returns 0 until the EditText has a layout. The expand button therefore
            // appears only after laid-out text reaches three lines.
            if (getLineCount(mBind.editQuestion) >= 3) {
                visible(mBind.imageExpand)
            } else {
                gone(mBind.imageExpand)
            }
            //发送控制
            if (it.isEmpty()) {
                mBind.imageSend.setImageResource(R.mipmap.img_send_no)
                mBind.imageSend.isEnabled = false
            } else {
                mBind.imageSend.setImageResource(R.mipmap.img_send_yes)
                mBind.imageSend.isEnabled = true
            }
        }
        //设置空布局
        val emptyView = layoutInflater.inflate(R.layout.deepseek_empty_view, null)
        // The empty view opens the host's drawer. The cast means the host activity must be a
        // WisdomActivity, or this click throws.
        emptyView.findViewById<TextView>(R.id.textDeepSeekHistory).setOnClickListener {
            (activity as WisdomActivity).openDrawer()
        }
        mAdapter.setEmptyView(emptyView)
        //初始化请求
        setRequestStateNumb(0)
        //获取历史记录
        mViewModel.talkHistory(1)

    }

    var keyWords: String = ""
    /**
     * Values used here are 0 for idle, 1 for waiting on the first chunk and 3 for receiving
     * chunks.
     */
    var requestState = 0  //0请求完成 1请求中 3解析数据中
    var sessionId: String = ""
    /**
     * This is the adapter position that typeWriterEffect writes to. addToQueue sets it.
     */
    var flowPosition = 0
    /**
     * This is the adapter position of the answer item currently being streamed. It is revalidated
     * before each chunk update.
     */
    var updateIndex = 0
    var againId: String = ""
    /**
     * This holds the latest full snapshot passed to addToQueue and is cleared at each new
     * question.
     */
    var flowDataAll: String = ""
    /**
     * setSelectMode sets this to 2 for the V3 tab or 1 for the R1 tab, and it is passed to
     * wisdomAnswerFlow.
     */
    var mode: Int = 2
    /**
     * 改变sessionid
     * @param id String
     */
    fun changeSessionId(id: String, isGetHistory: Boolean = true) {
        // Passing the current id is a no-op, so repeated end chunks with the same session id
        // change nothing.
        if (this.sessionId != id) {
            this.sessionId = id
            //sessionId为空的情况下，取消请求
            if (id.isEmpty()) {
                RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
                setRequestStateNumb(0)
            }
            // With isGetHistory false, as called from delayChangeSessionId, the list is kept. The
            // just-streamed answer stays on screen and only the id and drawer refresh. With true,
            // the list is cleared and the chat is reloaded for a non-empty id.
            if (isGetHistory) {
                mAdapter.setNewInstance(mutableListOf())
            }
            //获取drawer对话历史
            mViewModel.talkHistory(1)
            //有ID的情况下去获取聊天记录
            if (this.sessionId.length > 0 && isGetHistory) {
                //获取聊天记录
                mViewModel.wisdomAnswerHistory(this.sessionId)
            }
        }
    }

    /**
     * 设置请求状态 0请求完成 1请求中 3解析数据中
     * @param state Int
     */
    fun setRequestStateNumb(state: Int) {
        // Only state 0 shows send. Every other state, both 1 and 3, shows the stop button.
        if (state == 0) {
            gone(mBind.imageParse)
            visible(mBind.imageSend)
        } else {
            visible(mBind.imageParse)
            gone(mBind.imageSend)
        }
        requestState = state
    }


    /**
     * 移除 loadingitem
     */
    fun removeLoadingItem() {
        // Walking from the end means removing an item never shifts indexes not yet visited. Every
        // type 3 item is removed, not just the last.
        for (i in mAdapter.data.size - 1 downTo 0) {
            if ((mAdapter.data[i] as WisdomMultiEntity).itemType == 3) {
                mAdapter.remove(mAdapter.data[i])
            }
        }
    }

    /**
     * 提问
     * @param word String
     */
    fun searchAnswer(word: String) {
        // Empty input is ignored, a logged-out user is sent to login, and a busy state only
        // toasts. The state is set to 1 before requesting, so further taps are rejected until the
        // observer or an error resets it.
        if (word.length > 0) {
            if (UserInfoCache.user != null) {
                if (requestState == 0) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    keyWords = word
                    mBind.editQuestion.setText("")
                    setRequestStateNumb(1)
                    flowDataAll = ""
                    mViewModel.wisdomAnswerFlow(word, mode, sessionId)
                    // The question is appended first, then the placeholder. Later chunks remove
                    // the placeholder and append the answer after the question.
                    mAdapter.addData(WisdomMultiEntity(1, word))
                    mAdapter.addData(WisdomMultiEntity(3))
                    scrollToBottom()
                } else {
                    toast("请求中请稍候...")
                }

            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }

        }
    }

    /**
     * A login change drops any placeholder and returns to idle so a new question can be sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        //登录状态变化时移除加载项并重置请求状态
        removeLoadingItem()
        setRequestStateNumb(0)
    }


    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Any error first resets to idle and clears the placeholder. Only then is a cancel of this
        // tag told apart from other errors.
        setRequestStateNumb(0)
        removeLoadingItem()
        if ("aiQuestionAnswer/sync/answer" == loadStatus.requestCode && loadStatus.errorCode == ErrorCode.CANCELED) {
            toast("取消请求")
        } else {
            super.onRequestError(loadStatus)
        }


    }


    override fun initObserver() {
        super.initObserver()
        // Each history record adds its question and, when an answer exists, an ended answer item.
        // Literal backslash-n pairs in the answer and reasoning are turned into real newlines.
        // When an answer exists, reasoning and reasoningTime are asserted non-null.
        mViewModel.wisdomAnswerHistoryData.observe(this) { it ->
            it.forEach {
                mAdapter.addData(WisdomMultiEntity(1, it.content))
                if (it.answer != null) {
                    mAdapter.addData(
                        WisdomMultiEntity(
                            2,
                            bean = WisdowAnswerBean(
                                1, true, it.id, it.content, it.answer!!.replace(
                                    "\\n", "\n"
                                ).trim(),
                                it.reasoning!!.replace(
                                    "\\n", "\n"
                                ).trim(), true, it.reasoningTime!!.toInt(), sessionId
                            )
                        )
                    )
                }
            }
            mBind.recycler.scrollToPosition(mAdapter.data.size - 1)
        }
        // Conversation history for the drawer is passed straight to the host activity.
        mViewModel.talkHistoryData.observe(this) { it ->
            (activity as WisdomActivity).setDrawerData(it as MutableList<TalkHistoryBean>)
        }
        mViewModel.flowData.observe(this) { it ->
            setRequestStateNumb(3)
            if (it?.code == 0) {
                // On the end chunk, the last answer item in the list gets the final bean, keeping
                // its stored keyWord. If there is none, a new answer item is appended.
                if (it.is_end) {
                    val lastEntity = mAdapter.data.findLast { item -> item.itemType == 2 }
                    //如果为标记
                    if (lastEntity != null) {
                        setRequestStateNumb(0)
                        val position = mAdapter.data.indexOf(lastEntity)
                        it.keyWord = (mAdapter.data[position] as WisdomMultiEntity).bean?.keyWord ?: keyWords
                        (mAdapter.data[position] as WisdomMultiEntity).bean = it
                        mAdapter.notifyItemChanged(position)
                    } else {
                        removeLoadingItem()
                        //对话结束
                        setRequestStateNumb(0)
                        it.keyWord = keyWords
                        mAdapter.addData(
                            WisdomMultiEntity(
                                2, bean = it
                            )
                        )
                        scrollToBottom()
                        updateIndex = mAdapter.data.size - 1
                    }
                    //end后就去更改sessionId
                    it.sessionId?.let { it1 ->
                        delayChangeSessionId(it1)
                    }
                } else {
                    // sentence_id 0 starts a new answer. The typing queue is cleared so snapshots
                    // from the previous answer are not typed into this one.
                    if (it.sentence_id == 0) {
                        queue.clear()
                        it.keyWord = keyWords
                        removeLoadingItem()
                        mAdapter.setShouldScrollToBottom(true)
                        mAdapter.addData(
                            WisdomMultiEntity(
                                2, bean = it
                            )
                        )
                        scrollToBottom()
                        updateIndex = mAdapter.data.size - 1
                    } else {
                        //找到本次updateposition
                        if (updateIndex < 0 || updateIndex >= mAdapter.data.size || (mAdapter.data[updateIndex] as WisdomMultiEntity).itemType != 2) {
                            updateIndex = mAdapter.data.indexOfLast { item ->
                                item.itemType == 2
                            }
                        }
                        if (updateIndex == -1) {
                            //新一轮的问答
                            removeLoadingItem()
                            mAdapter.setShouldScrollToBottom(true)
                            it.keyWord = keyWords
                            mAdapter.addData(
                                WisdomMultiEntity(
                                    2, bean = it
                                )
                            )
                            scrollToBottom()
                            updateIndex = mAdapter.data.size - 1
                        } else {
                            val lastBean =
                                (mAdapter.data[updateIndex] as WisdomMultiEntity).bean
                            (mAdapter.data[updateIndex] as WisdomMultiEntity).bean = it
                            // Only the changed fields are named, so the adapter can partially
                            // rebind. For example, if only the result grew, the payload is
                            // ["payload_text"].
                            val payloadChanges = mutableListOf<String>()
                            if(lastBean?.result !=it.result){
                                payloadChanges.add("payload_text")
                            }
                            if(lastBean?.reasoningContents !=it.reasoningContents){
                                payloadChanges.add("payload_reasoning_content")
                            }
                            if(lastBean?.reasoningEnd !=it.reasoningEnd){
                                payloadChanges.add("payload_reasoning_state")
                            }
                             mAdapter.notifyItemChanged(updateIndex,payloadChanges)

                        }
                    }
                }

            } else {
                // A non-zero code resets to idle. It then routes the code and message through
                // loadingChange.showError so the base error handling reports it.
                setRequestStateNumb(0)
                mViewModel.loadingChange.showError.value =
                    LoadStatusEntity("", Throwable(), it!!.code, it.message, false, 0)
            }

        }
        mViewModel.updateOnlineData.observe(this) {
            DocWebViewActivity.startAction(
                requireContext(),
                WebType.Detail.type,
                it.id
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // The listener is removed before super, while the view is still available, and the
        // reference is dropped so the next view gets a fresh one.
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        logE("我被销毁了")
        //移除handler的未执行的延迟任务
        handler.removeCallbacksAndMessages(null)
        RxHttpPlugins.cancelAll("aiQuestionAnswer/sync/answer")
        //保留之前数据
        APP.instance.wisdomData = mAdapter.data
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * 自动监听键盘 修改底部布局
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard height is the root height minus the visible frame's bottom. For example, with a
        // root of 2400 and rect.bottom of 1500, the height is 900, which exceeds 360 (15%). The
        // bar is then raised by 900 + dp(8) − navigationBarHeight. Otherwise it sits 10dp up.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // 获取键盘高度（通过视图可见区域变化）
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            val keyboardHeight = screenHeight - rect.bottom
            val params =
                mBind.constraintBottom.layoutParams as ConstraintLayout.LayoutParams
            // 判断键盘是否弹出（键盘高度大于屏幕0.15视为弹出）
            if (keyboardHeight > screenHeight * 0.15) {
                params.bottomMargin = keyboardHeight + dp2px(8f) - navigationBarHeight
                mBind.constraintBottom.layoutParams = params
            } else {
                params.bottomMargin = dp2px(10f)
                mBind.constraintBottom.layoutParams = params
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        // The screen starts in V3 mode, so mode is 2 until R1 is tapped.
        setSelectMode(0)
        mBind.textV3.setOnClickListener {
            setSelectMode(0)
        }
        mBind.textR1.setOnClickListener {
            setSelectMode(1)
        }
    }

    private fun setSelectMode(position: Int) {
        if (position == 0) {
            //是v3
            mode = 2
            mBind.textV3.isSelected = true
            mBind.textR1.isSelected = false
        } else if (position == 1) {
            //是r1
            mode = 1
            mBind.textV3.isSelected = false
            mBind.textR1.isSelected = true
        }
    }


    /**
     * Holds full-text snapshots waiting to be typed. isTyping ensures only one typing runnable
     * runs at a time.
     */
    private val queue: Queue<QueueData> = LinkedList<QueueData>()
    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment, so posted
     * steps run there.
     */
    internal val handler = Handler()
    internal var isTyping: Boolean = false
    private var currentRunnable: Runnable? = null

    data class QueueData(
        val text: String, val isEnd: Boolean
    )

    /**
     * 延迟更改sessionId
     * @param id String
     */
    fun delayChangeSessionId(id: String) {
        /**
         * Runs on the main dispatcher after one second and calls changeSessionId with isGetHistory
         * false, so the list is not cleared.
         */
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            changeSessionId(id, false)
        }
    }

    /**
     * 加入打字队列
     */
    fun addToQueue(text: String, isEnd: Boolean, position: Int) {
        // The snapshot is queued even while typing. flowPosition takes the newest position at
        // once, so queued snapshots are all written to that item.
        queue.offer(QueueData(text, isEnd))
        flowDataAll = text
        flowPosition = position
        if (!isTyping) {
            executeNext()
        }
    }

    internal fun executeNext() {
        // Guarding on isTyping means a call during a typing run does nothing. The finished run
        // calls this itself to start the next snapshot.
        if (!isTyping) {
            queue.poll()?.let {
                typeWriterEffect(it)
            }
        }
    }

    /**
     * 打字机效果
     * @param it QueueData
     */
    private fun typeWriterEffect(it: QueueData) {
        // Typing continues from the currently shown length up to the snapshot length. For example,
        // with "Hel" shown and a snapshot of "Hello", two steps 30 ms apart show "Hell" and then
        // "Hello".
        isTyping = true
        //获取当前内容的长度
        val lastEntity = mAdapter.getItem(flowPosition)
        var currInt: Int = lastEntity.bean?.result?.length ?: 0
        val lastInt: Int = it.text.length
        var isFinish: Boolean = it.isEnd
        // An end snapshot with no text finishes the answer immediately without typing.
        if (isFinish && lastInt == 0) {
            isTyping = false
            setRequestStateNumb(0)
            lastEntity.bean?.is_end = true
            mAdapter.notifyItemChanged(flowPosition)
        }
        //逐字显示内容
        currentRunnable = object : Runnable {
            override fun run() {
                // Each step adds one character and rebinds only the text payload. A snapshot no
                // longer than the shown text adds nothing and goes straight to the finish branch.
                if (currInt < lastInt) {
                    currInt++
                    mAdapter.getItem(flowPosition).bean?.result = it.text.substring(0, currInt)
                    mAdapter.notifyItemChanged(flowPosition, mutableListOf("payload_text"))
                    handler.postDelayed(this, 30)
                } else {
                    isTyping = false
                    // isFinish is reset so the end handling runs once. The next queued snapshot is
                    // then started.
                    if (isFinish) {
                        isFinish = false
                        setRequestStateNumb(0)
                        mAdapter.getItem(flowPosition).bean?.is_end = true
                        mAdapter.notifyItemChanged(flowPosition)
                    }
                    executeNext()
                }
            }
        }
        handler.post(currentRunnable as Runnable)
    }

    private fun scrollToBottom() {
        // The first post waits for newly added items to be laid out before jumping to the last
        // position. The second scrolls by the maximum to reveal the bottom of a tall last item.
        mBind.recycler.post {
            mBind.recycler.scrollToPosition(mBind.recycler.adapter!!.itemCount - 1)
            mBind.recycler.post {
                mBind.recycler.scrollBy(0, Int.MAX_VALUE)
            }
        }
    }


    /**
     * Replaces, in the given list, the first entity whose bean id matches, and carries over its
     * keyWord. Nothing changes when no id matches, and the adapter is not notified here.
     */
    fun replaceEntity(
        datas: MutableList<WisdomMultiEntity>, newEntity: WisdomMultiEntity, id: String
    ) {
        // 找到需要替换的实体在列表中的索引
        val position = datas.indexOfFirst {
            it.bean?.id == id
        }

        // 若找到了对应的实体，进行替换操作
        if (position != -1) {
            newEntity.bean?.keyWord = datas[position].bean?.keyWord.toString()
            datas[position] = newEntity
        }
    }

    fun getLineCount(editText: EditText): Int {
        // Returns 0 before the EditText has been laid out.
        return editText.layout?.lineCount ?: 0
    }
}
