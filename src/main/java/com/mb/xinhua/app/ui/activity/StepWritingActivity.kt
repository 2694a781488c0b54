/*
 * Runs a stepwise document-writing wizard: the user picks a category and a document type, then
 * enters a title, keywords and supplementary details, optionally edits an AI digest and an
 * outline, and finally watches the full text stream in. Each user action calls a
 * StepWritingViewModel request, and the matching LiveData observer in initObserver moves the
 * screen to the next step by toggling layout sections and updating viewPagerIndex. Steps share
 * state in activity fields (categoryId, attributeId, keyString, generateId, skipId and others), so
 * later requests reuse values that earlier replies stored. Streamed text chunks go through the
 * nested TypeWriterQueue, and a FlowMessage from EventBus marks the end of generation. After that
 * the text is saved through updateOnline, and the returned id opens the result page.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.DragMessage
import com.mb.xinhua.app.data.message.FlowMessage
import com.mb.xinhua.app.data.response.Attributes
import com.mb.xinhua.app.data.response.GenerateAbstractBean
import com.mb.xinhua.app.data.response.GenerateOutlinesBean
import com.mb.xinhua.app.data.response.Items
import com.mb.xinhua.app.data.response.ManuscriptDetailBean
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.OutlinesBean
import com.mb.xinhua.app.data.response.SupplyInfo
import com.mb.xinhua.app.data.response.V2CheckBean
import com.mb.xinhua.app.databinding.ActivityStepWritingBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.StepOutlineAdapter
import com.mb.xinhua.app.ui.adapter.StepTwoAdapter
import com.mb.xinhua.app.ui.viewmodel.StepWritingViewModel
import com.mb.xinhua.app.utils.drag.SimpleItemTouchHelperCallback
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttpPlugins
import java.util.LinkedList
import kotlin.jvm.internal.Ref

/**
 * The current step is held in viewPagerIndex: 0 is category and type selection (llStepOne), 1 is
 * title, keywords and supplementary info, 2 is the digest, 3 is the outline and 4 is full-text
 * generation. When stepType is 1, the flow goes straight from step 1 to step 4 and skips the
 * digest and outline steps. wordNumber is the digest length limit shown in the digest counter, and
 * wordsRange is compared against the user's quota amount before full text is generated.
 */
class StepWritingActivity : BaseActivity<StepWritingViewModel, ActivityStepWritingBinding>() {

    /**
     * 1 step 2 摘要信息 3 3选大纲 4 4 章节生成
     */
    var viewPagerIndex = 0

    //摘要信息字数
    var wordNumber = 0

    //计价字数
    var wordsRange = 0

    //是否为载入关键词
    var isLoadingKey: Boolean = false
    /**
     * Counts keyword-generation replies. Together with isLoadingKey, it lets initKeyAI relabel the
     * keyword AI button only after at least one generation has finished and none is in flight.
     */
    var loadingKeyNum: Int = 0

    //textview
    lateinit var typeWriterQueue: TypeWriterQueue

    /**
     * Main-looper handler whose pending callbacks are removed in onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    //大纲下标
    var mStepOutlineIndex: Int = 0
    /**
     * Records the supplementary row that last asked for AI text. The reply in generateInfoData
     * carries its own row index, which is the one actually updated.
     */
    var mStepTwoIndex: Int = 0

    /**
     * Holds the supplementary-info rows. Every non-empty editTextContent is collected into
     * SupplyInfo for the abstract, saveTas and generateText requests.
     */
    private val mStepTwoAdapter: StepTwoAdapter by lazy {
        StepTwoAdapter()
    }

    //章节大纲
    private val mStepOutlineAdapter: StepOutlineAdapter by lazy {
        // Holds the editable outline groups, capped at 7 by the add button and reorderable by drag
        // through the ItemTouchHelper attached in initRecyclerView.
        StepOutlineAdapter()
    }

    //选择公文弹窗
    lateinit var mCenterToolDialog: CenterToolDialog

    //删除提醒弹窗
    lateinit var centerDeleteDialog: CenterGeneralDialog

    /**
     * Confirms that regenerating the full text will use quota again. Its confirm action starts a
     * new quota check, whose reply reruns handleStepThree.
     */
    lateinit var hintDialog: CenterGeneralDialog

    /**
     * Detail of the chosen document type from manuscriptDetail. Its title and recommendKeywords
     * fill the example, and its supplyInfos become the step-1 rows.
     */
    var stepOneData: ManuscriptDetailBean = ManuscriptDetailBean()

    /**
     * Latest digest reply. initDigestAI overwrites abstractInfo on every edit, so outline and text
     * requests send the user's edited digest.
     */
    var mGenerateAbstractData: GenerateAbstractBean = GenerateAbstractBean()

    /**
     * Latest outline reply. generateText sends its generateTime, and its outlines list is the one
     * v2Check filters.
     */
    var mOutlinesData: GenerateOutlinesBean = GenerateOutlinesBean()

    /**
     * Working list rebuilt from mOutlinesData.outlines before each text generation. It holds the
     * same OutlinesBean objects, so trimming subtitles here also changes those objects.
     */
    var mOutlinesDataCopy: ArrayList<OutlinesBean> = ArrayList()

    /**
     * Last v2Check reply, stored before text generation starts. Its generateId and turnoverId are
     * read directly from the observer argument.
     */
    var mV2CheckData: V2CheckBean = V2CheckBean()

    /**
     * Category list from manuscriptCategory, used as backing data for the category flow layout.
     * Selection is stored in each item's selected flag.
     */
    var mClassifyData: List<Items> = emptyList()

    /**
     * Attributes of the selected category, used as backing data for the type flow layout. It is
     * replaced whenever the category changes.
     */
    var mTypeData: List<Attributes> = emptyList()

    //选中的公文类型
    var categoryId = ""

    //选中的文种ID
    var attributeId = ""

    //选中的文种是几步式
    var stepType = 0

    //关键词
    var keyString = ""

    /**
     * Generation id taken from the digest reply or from saveTas. It is passed to the outline
     * requests and to v2Check.
     */
    var generateId = ""

    //全文生成返回数据
    var skipId = ""

    //全文生成内容
    var text = ""

    /**
     * True while full text is streaming. The back icon and initBack read it to decide whether to
     * save partial text and cancel the stream.
     */
    var isTextLoading: Boolean = false

    //余额是否足够
    var isSufficientBalance: Boolean = true

    //生成中点击返回时，等保存完成后再关闭页面
    var isBack: Boolean = false

    /**
     * Entry point for this screen. The "name" extra is matched against preset names when
     * categories load, to preselect a category and type.
     */
    companion object {
        fun startAction(context: Context, docId: String = "", name: String = "") {
            Intent(context, StepWritingActivity::class.java).also {
                it.putExtra("docId", docId)
                it.putExtra("name", name)
                context.startActivity(it)
            }
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Registers for EventBus, sets up lists, dialogs and flow-layout listeners, then requests
     * categories. The typewriter queue is created here, and it must exist before any flowData
     * chunk arrives and before onDestroy cancels it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("步骤式写作") {
            finish()
        }

        // Paired with the unregister in onDestroy. It delivers DragMessage and FlowMessage to the
        // two onMessageEvent methods.
        EventBus.getDefault().register(this)

        initFlowLayoutClass()
        initRecyclerView()
        initDialog()

        // The reply lands in manuscriptCategoryData, which preselects a category and type and
        // fills both flow layouts.
        mViewModel.manuscriptCategory()

        //打字机
        typeWriterQueue = TypeWriterQueue(mBind.tvText, mBind.tvFullTextNum, mBind.nestedScrollText)

        mBind.ivLoading.load(R.mipmap.ic_step_writing_loading)

        // During step-4 streaming, this stops the streaming state, saves what has arrived so far
        // and sets isBack. The updateOnlineData observer then finishes the page once the save
        // returns; in every other case the page closes at once.
        mBind.icBack.setOnClickListener {
            if(viewPagerIndex == 4 && isTextLoading){
                isBack = true
                isTextLoading = false
                mViewModel.updateOnline(text, mBind.edTitle.text.toString(), skipId)
            }else{
                finish()
            }
        }

        mBind.tvLast.setOnClickListener {
            initBack()
        }

        // Leaves step 0. The manuscriptDetail reply for the selected attributeId switches the
        // screen to step 1.
        mBind.tvNext.setOnClickListener {
            mViewModel.manuscriptDetail(attributeId)
        }

        // Shows a banner only when a stored NewYearBean parses and has isActive equal to 1. A null
        // parse result leaves the banner hidden.
        val localHandedSave = SPUtils.getInstance().getString("newYearActivityInfo")
        var bean: NewYearBean? = Gson().fromJson(localHandedSave, NewYearBean::class.java)
        if (bean?.isActive == 1) {
            mBind.textNewYear.text = bean.name
            mBind.textNewYear.visible()
        }

        mBind.tvUploadingDocuments.setOnClickListener {
            mCenterToolDialog.show()
        }

        // Fills title and keywords from the template. Keywords are joined with a trailing ";", so
        // ["a","b"] becomes "a;b;", and the adapter is told to show its example content.
        mBind.tvExamples.setOnClickListener {
            mBind.edTitle.setText(stepOneData.title)
            keyString = ""
            stepOneData.recommendKeywords.forEach {
                keyString += "$it;"
            }
            mBind.edKey.setText(keyString)
            mStepTwoAdapter.setExamples(true)
            mStepTwoAdapter.notifyDataSetChanged()
        }

        // A single "next" button whose action depends on the step. Step 3 does not advance
        // directly but first checks quota, and the quota reply calls handleStepThree.
        mBind.tvNext2.setOnClickListener {
            when (viewPagerIndex) {
                1 -> {
                    handleStepOne()
                }

                2 -> {
                    handleStepTwo()
                }

                3 -> {
                    mViewModel.userQuotaByUserId()
                }

                4 -> {
                    handleStepFour()
                }

            }
        }

        // Every digest edit updates the counter and the buttons, and copies the text into
        // mGenerateAbstractData.abstractInfo.
        mBind.edDigest.afterTextChange {
            initDigestAI(it)
        }

        // The counter shows the length over 100 and turns red past 100. For example, 101
        // characters show "101/100" in red, and handleStepOne will then refuse to continue.
        mBind.edTitle.afterTextChange {
            if (it.isEmpty()) {
                mBind.tvTitleNum.setTextColor(Color.parseColor("#AFB5C2"))
                mBind.tvTitleClear.gone()
            } else {
                mBind.tvTitleClear.visible()
                if (it.length > 100) {
                    mBind.tvTitleNum.setTextColor(Color.RED)
                } else {
                    mBind.tvTitleNum.setTextColor(Color.parseColor("#AFB5C2"))
                }
            }
            mBind.tvTitleNum.text = "${it.length}/100"
        }

        mBind.edKey.afterTextChange {
            initKeyAI(it)
        }

        mBind.tvTitleClear.setOnClickListener {
            mBind.edTitle.setText("")
        }

        mBind.tvKeyClear.setOnClickListener {
            mBind.edKey.setText("")
        }

        mBind.tvDigestClear.setOnClickListener {
            mBind.edDigest.setText("")
        }

        // A title is required first. isLoadingKey stays true until generateKeywordsData arrives,
        // which suppresses button relabeling by the keyword watcher.
        mBind.tvAIGenerateKey.setOnClickListener {
            if (mBind.edTitle.text.toString().isNotEmpty()) {
                isLoadingKey = true
                setLoadingState(mBind.tvAIGenerateKey, mBind.ivLoading, true)
                mViewModel.generateKeywords(mBind.edTitle.text.toString())
            } else {
                "请先输入标题".toast()
            }
        }

        // Regenerates the digest from the current keywords, supplementary text and title.
        // keyString.split(";") on "a;b;" yields ["a","b",""], with the trailing separator leaving
        // an empty last element.
        mBind.tvAIGenerateDigest.setOnClickListener {
            setLoadingState(mBind.tvAIGenerateDigest, mBind.ivLoadingDigest, false)
            val keyList = keyString.split(";")
            mViewModel.generateAbstractAnew(
                attributeId,
                categoryId,
                keyList,
                SupplyInfo(mStepTwoAdapter.data.filter {
                    !it.editTextContent.isNullOrEmpty()
                }.map { it.editTextContent }.toMutableList()),
                mBind.edTitle.text.toString()
            )
        }

        // Regenerates the outline from the current, possibly edited, digest and the stored
        // generateId.
        mBind.tvAIGenerateOutline.setOnClickListener {
            setLoadingState(mBind.tvAIGenerateOutline, mBind.ivLoadingOutline, false)
            mViewModel.generateOutlinesAnew(mGenerateAbstractData.abstractInfo, generateId)
        }

        // Regeneration goes through hintDialog, so the quota check runs only after the user
        // confirms.
        mBind.tvAIGenerateFullText.setOnClickListener {
            hintDialog.show()
        }

        // Adds an empty outline group only while there are fewer than 7. When the seventh is
        // added, the add row is hidden until a deletion shows it again.
        mBind.llAdd.setOnClickListener {
            if (mStepOutlineAdapter.data.size < 7) {
                mStepOutlineAdapter.addData(OutlinesBean("", arrayListOf()))
                // Refreshes the appended position, then scrolls there so the new empty group is
                // visible for editing.
                mStepOutlineAdapter.notifyItemChanged(mStepOutlineAdapter.data.size - 1)
                if (mStepOutlineAdapter.data.size >= 7) {
                    mBind.llAdd.gone()
                }
                mBind.rvOutline.smoothScrollToPosition(mStepOutlineAdapter.data.size - 1)
            }
        }

    }

    /**
     * Each observer handles one ViewModel reply. Step changes happen here rather than in the click
     * handlers, so a screen only switches after its request succeeds.
     */
    override fun initObserver() {
        super.initObserver()

        // Defaults to the first category and its first type. If the "name" extra matches a preset,
        // that category and type are selected instead.
        mViewModel.manuscriptCategoryData.observe(this) {
            if (it.items.isNotEmpty()) {
                val firstParent: Items = it.items[0]

                mClassifyData = it.items

                // This assumes the first category has at least one attribute. outlineType 1
                // selects the short flow (stepType 1) and any other value selects the full flow.
                stepType = if (firstParent.attributes[0].outlineType == 1) {
                    1
                } else {
                    0
                }

                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_one else R.mipmap.ic_step_writing_one2)

                firstParent.selected = true
                firstParent.attributes[0].selected = true

                // Maps each preset name to a category name and type name, which are matched by
                // exact equality against the reply's names.
                val stringExtra = intent.getStringExtra("name")

                var parentStr = ""
                var childStr = ""

                when(stringExtra){
                    "工作汇报"->{
                        parentStr = "报告和上报信息"
                        childStr = "工作汇报"
                    }

                    "年度总结"->{
                        parentStr = "总结"
                        childStr = "年度总结"
                    }

                    "学习心得"->{
                        parentStr = "报告和上报信息"
                        childStr = "学习心得报告"
                    }

                    "落实指示"->{
                        parentStr = "报告和上报信息"
                        childStr = "落实指示报告"
                    }

                    "调研报告"->{
                        parentStr = "报告和上报信息"
                        childStr = "地区调研报告"
                    }

                    "工作计划" -> {
                        parentStr = "计划"
                        childStr = "计划"
                    }
                }

                // Selection flags move from the first category or type to the matched ones, and
                // ids and limits are taken from the matched type.
                if (parentStr.isNotEmpty() && childStr.isNotEmpty()){
                    val findLast = it.items.find { item -> item.name == parentStr }

                    findLast?.let {item ->
                        firstParent.selected = false

                        item.selected = true
                        mTypeData = item.attributes
                        categoryId = item.id

                        val find = item.attributes.find { attr -> attr.name == childStr }
                        find?.let {attr ->
                            attributeId = attr.id
                            wordsRange = attr.wordsRange
                            wordNumber = attr.wordNumber

                            firstParent.attributes[0].selected = false
                            attr.selected = true
                            stepType = if (attr.outlineType == 1) 1 else 0
                            mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_one else R.mipmap.ic_step_writing_one2)
                        }
                    }
                }else{
                    // Without a preset, ids and limits come from the first category's first type,
                    // which was marked selected above.
                    mTypeData = firstParent.attributes
                    categoryId = firstParent.id

                    attributeId = firstParent.attributes[0].id
                    wordsRange = firstParent.attributes[0].wordsRange
                    wordNumber = firstParent.attributes[0].wordNumber
                }


                // Rebuilds both adapters so tag colors match the new selected flags.
                setClassifyAdapter()
                setTypeAdapter()
            } else {
                "暂无数据".toast()
            }
        }

        // Enters step 1: the selection panel and top next button are hidden, the bottom bar is
        // shown, and the supplementary rows are replaced with the template's supplyInfos.
        mViewModel.manuscriptDetailData.observe(this) {
            it?.let {
                stepOneData = it
                mBind.llStepOne.gone()
                mBind.llStepTwo.visible()
                mBind.tvHint.visible()
                mBind.constraintNext.gone()
                mBind.llBottomOperation.visible()
                viewPagerIndex = 1
                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_two else R.mipmap.ic_step_writing_two2)
                if (!it.title.isNullOrEmpty()) {
                    mBind.tvExamples.visible()
                } else {
                    mBind.tvExamples.gone()
                }
                mStepTwoAdapter.setList(it.supplyInfos)
                // Posted so the scroll happens after the new section is laid out. Without the
                // post, fullScroll would run against the old layout.
                mBind.nestedScroll.post {
                    mBind.nestedScroll.fullScroll(ScrollView.FOCUS_UP)
                }
            }
        }

        // Keywords are stored as "k1;k2;" and written to the edit text, which triggers initKeyAI.
        // The button is then re-enabled and relabeled for another try.
        mViewModel.generateKeywordsData.observe(this) {
            isLoadingKey = false
            ++loadingKeyNum
            if (!it.isNullOrEmpty()) {
                keyString = ""
                it.forEach { key ->
                    keyString += "$key;"
                }
                mBind.edKey.setText(keyString)
            }
            mBind.tvAIGenerateKey.isEnabled = true
            mBind.ivLoading.gone()
            mBind.tvAIGenerateKey.alpha = 1F
            mBind.tvAIGenerateKey.text = "换一换"
        }

        // The reply is a list whose first element is the row index as text and whose second is the
        // generated content. For example, ["2", "..."] fills row 2 and refreshes only that row.
        mViewModel.generateInfoData.observe(this) {
            var currentIndex = it[0].toInt()
            mStepTwoAdapter.data[currentIndex].AIContent = it[1]
            mStepTwoAdapter.data[currentIndex].isLoading = false
            ++mStepTwoAdapter.data[currentIndex].loadingNum
            mStepTwoAdapter.notifyItemChanged(currentIndex)
        }

        // The first generation and the regeneration share one handler, which only changes the step
        // when called from step 1.
        mViewModel.generateAbstractData.observe(this) {
            generateAbstract(it)
        }

        // Regeneration reply, handled exactly like the first digest reply.
        mViewModel.generateAbstractAnewData.observe(this) {
            generateAbstract(it)
        }

        // The first outline reply and the regeneration reply both go through generateOutlines,
        // which only changes the step when called from step 2.
        mViewModel.generateOutlinesData.observe(this) {
            generateOutlines(it)
        }

        mViewModel.generateOutlinesAnewData.observe(this) {
            generateOutlines(it)
        }

        // Fires after the quota check has passed and the pre-check succeeds. It moves to step 4
        // from step 1 (short flow) or step 3 (full flow), clears earlier text and starts
        // generateText.
        mViewModel.v2CheckData.observe(this) {
            mV2CheckData = it

            val keyList = keyString.split(";")

            val supplyInfoList =
                SupplyInfo(mStepTwoAdapter.data.filter { item ->
                    !item.editTextContent.isNullOrEmpty()
                }
                    .map { item ->
                        item.editTextContent
                    }.toMutableList())

            // At step 4, reached through regeneration, neither branch matches, so the step stays 4
            // and only the text request is repeated.
            when (viewPagerIndex) {
                1 -> {
                    viewPagerIndex = 4
                    mBind.llStepTwo.gone()
                    mBind.tvHint.gone()
                }

                3 -> {
                    viewPagerIndex = 4
                    mBind.llStepFour.gone()
                }
            }

            mBind.llStepFive.visible()
            mBind.llStepFiveRebuild.visible()
            mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_five else R.mipmap.ic_step_writing_three2)

            // The next button stays disabled with a faded background until the FlowMessage event
            // re-enables it at the end of generation.
            mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#500077FF"))
            mBind.tvNext2.isEnabled = false

            mBind.tvTextTitle.text = mBind.edTitle.text.toString()
            mBind.tvNext2.text = "使用内容"
            isTextLoading = true
            text = ""

            // Groups with empty titles are dropped, and empty subtitles are removed inside the
            // remaining groups. For example, subtitles ["a","","b"] become ["a","b"] in place.
            mOutlinesDataCopy.clear()
            mOutlinesDataCopy.addAll(mOutlinesData.outlines)
            val filteredOutlinesList = mOutlinesDataCopy.filterNot {
                it.groupTitle.isNullOrEmpty()
            }

            filteredOutlinesList.forEach {filterItem ->
                val filterList = filterItem.subtitles.filter {filterChildItem ->
                    filterChildItem.isNotEmpty()
                }
                filterItem.subtitles.clear()
                filterItem.subtitles.addAll(filterList)
            }

            // Sends the digest, ids, keywords, filtered outline, supplementary text and title,
            // together with the generateId and turnoverId from the v2Check reply. Streamed chunks
            // arrive in flowData.
            mViewModel.generateText(
                mGenerateAbstractData.abstractInfo,
                attributeId,
                categoryId,
                it.generateId,
                mOutlinesData.generateTime,
                keyList,
                filteredOutlinesList,
                supplyInfoList,
                mBind.edTitle.text.toString(),
                it.turnoverId
            )
            //滚动到页面顶部
            mBind.nestedScroll.post {
                mBind.nestedScroll.fullScroll(ScrollView.FOCUS_UP)
            }
        }

        // Each chunk is appended raw to text, which is saved through updateOnline. The typewriter
        // gets only the plain text produced by Html.fromHtml.
        mViewModel.flowData.observe(this) {
            text += it
            var spannedString: Spanned

            spannedString = @Suppress("DEPRECATION")
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            var mSpanned = spannedString.toString()

            // When the chunk contains the signature marker, a newline is put before it and a popup
            // configuration is requested. The popup itself is shown by PopupConfigInfo.
            if (mSpanned.contains("作者：新华妙笔")) {
                mSpanned = "\n" + mSpanned
                mViewModel.getConfigDialogInfo(PopType.UseMagicTool.type)
            }

            typeWriterQueue.addToQueue(mSpanned)
        }

        // Shows only the first configuration returned, and shows nothing for a null or empty list.
        mViewModel.PopupConfigInfo.observe(this) {
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .asCustom(CenterPopConfigDialog(this, it[0]))
                    .show()
            }
        }

        // Short-flow path: the saveTas reply supplies generateId, and v2Check follows with the
        // outline groups that have titles.
        mViewModel.saveTasData.observe(this) {
            generateId = it.generateId
            mViewModel.v2Check(
                mOutlinesData.outlines.filter { item ->
                    !item.groupTitle.isNullOrEmpty()
                },
                generateId,
            )
        }

        // After a save, text is reset and the returned id is kept in skipId. That id opens the
        // result page in handleStepFour and is sent with later saves.
        mViewModel.updateOnlineData.observe(this) {
            if (isBack) {
                isBack = false
                finish()
            }

            text = ""
            skipId = it.id
        }

        // Free users always pass. Otherwise the balance is short when wordsRange exceeds the
        // amount; for example, wordsRange 3000 against amount 2000 fails, and the reply always
        // goes on to handleStepThree.
        mViewModel.userQuotaByUserIdInfo.observe(this) {
            if (it.ifFree) {
                isSufficientBalance = true
            } else {
                isSufficientBalance = !(wordsRange > it.amount)
            }

            handleStepThree()
        }

    }

    /**
     * Wires both lists. Supplementary rows can request AI text or open the tool dialog, and
     * outline rows can be deleted or dragged.
     */
    private fun initRecyclerView() {
        mBind.rvStepTwo.layoutManager = LinearLayoutManager(this)
        mBind.rvStepTwo.adapter = mStepTwoAdapter
        mStepTwoAdapter.addChildClickViewIds(R.id.tvAIGenerate, R.id.tvUploadingDocuments, R.id.ivLoading)
        // The click uses the adapter position of the tapped row. That same position is passed to
        // generateInfo and later read from generateInfoData.
        mStepTwoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvAIGenerate -> {
                    //调用AI生成补充信息
                    if (mBind.edTitle.text.toString().isNotEmpty()) {
                        mStepTwoAdapter.data[position].AIContent = ""
                        mStepTwoIndex = position
                        mStepTwoAdapter.data[position].isLoading = true
                        mStepTwoAdapter.notifyItemChanged(position)

                        // Sends the row's name with the title and keywords. The row's AIContent is
                        // cleared and isLoading is set first, so the row shows its loading state
                        // until the reply arrives.
                        val keyList = keyString.split(";")
                        mViewModel.generateInfo(
                            mBind.edTitle.text.toString(),
                            mStepTwoAdapter.data[position].name,
                            keyList,
                            position
                        )
                    } else {
                        "请先输入标题".toast()
                    }
                }
                R.id.tvUploadingDocuments -> {
                    mCenterToolDialog.show()
                }
            }
        }

        // Deleting goes through a confirmation dialog, and the position is kept in
        // mStepOutlineIndex until confirm.
        mBind.rvOutline.layoutManager = LinearLayoutManager(this)
        mBind.rvOutline.adapter = mStepOutlineAdapter
        mStepOutlineAdapter.addChildClickViewIds(R.id.ivDelete)
        mStepOutlineAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    mStepOutlineIndex = position
                    centerDeleteDialog.show()
                }
            }
        }

        // Enables drag reordering of outline groups. The second constructor argument is passed as
        // false.
        val callback: ItemTouchHelper.Callback =
            SimpleItemTouchHelperCallback(mStepOutlineAdapter, false)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(mBind.rvOutline)
    }

    /**
     * Selection state lives in each model's selected flag. The tags are recolored by rebuilding
     * the adapters, not by the flow layout's own selection.
     */
    private fun initFlowLayoutClass() {
        mBind.flowLayoutClassification.setOnTagClickListener { view, position, parent ->

            if (!mClassifyData[position].selected) {
                // Clears the previous category and all its selected types, so only one category
                // and one type are ever marked.
                mClassifyData.filter { it.selected }.forEach {
                    it.selected = false
                    it.attributes.filter { attrItem -> attrItem.selected }.forEach { attrItem ->
                        attrItem.selected = false
                    }
                }

                mClassifyData[position].selected = true
                mClassifyData[position].attributes[0].selected = true

                mTypeData = mClassifyData[position].attributes
                categoryId = mClassifyData[position].id
                attributeId = mClassifyData[position].attributes[0].id
                wordsRange = mClassifyData[position].attributes[0].wordsRange
                wordNumber = mClassifyData[position].attributes[0].wordNumber

                stepType = if (mClassifyData[position].attributes[0].outlineType == 1) {
                    1
                } else {
                    0
                }

                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_one else R.mipmap.ic_step_writing_one2)

                setClassifyAdapter()
                setTypeAdapter()
            }
            // Returning true consumes the tap. Tapping the already-selected tag changes nothing.
            true
        }


        // Type selection only affects the current category's attributes. Switching type updates
        // stepType, attributeId and both limits.
        mBind.flowLayoutType.setOnTagClickListener { view, position, parent ->
            if (!mTypeData[position].selected) {
                mTypeData.forEach {
                    it.selected = false
                }
                mTypeData[position].selected = true

                stepType = if (mTypeData[position].outlineType == 1) {
                    1
                } else {
                    0
                }
                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_one else R.mipmap.ic_step_writing_one2)

                attributeId = mTypeData[position].id
                wordsRange = mTypeData[position].wordsRange
                wordNumber = mTypeData[position].wordNumber

                setTypeAdapter()
            }
            true
        }
    }

    //设置生成中状态
    fun setLoadingState(button: TextView, loadingImage: ImageView, isInfo: Boolean) {
        // Disables the button, fades it and its icon to half opacity, and shows the loading image.
        // The matching init*AI method or a reply observer restores it.
        button.isEnabled = false
        loadingImage.visible()
        loadingImage.load(R.mipmap.ic_step_writing_loading)
        loadingImage.alpha = 0.5F
        button.alpha = 0.5F
        button.text = "生成中..."

    }

    /**
     * Builds the three dialogs once. Their confirm lambdas depend on state that is read at the
     * time of the click.
     */
    private fun initDialog() {
        mCenterToolDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterToolDialog(this)
            ) as CenterToolDialog

        centerDeleteDialog = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterGeneralDialog(this, "操作提示", "确定移除该节吗?")
            ) as CenterGeneralDialog

        // Saves the scroll offset, removes the row chosen in mStepOutlineIndex, then restores the
        // offset after relayout so the page does not jump. The add row is shown again because the
        // count is now below 7.
        centerDeleteDialog.confirmClick = {
            val scrollY = mBind.nestedScroll.scrollY
            mStepOutlineAdapter.removeAt(mStepOutlineIndex)
            mBind.nestedScroll.post {
                mBind.nestedScroll.scrollTo(0, scrollY)
            }

            mBind.llAdd.visible()
        }

        hintDialog = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterGeneralDialog(this, "提示", "重新生成会再次消耗配额, \n是否继续")
            ) as CenterGeneralDialog

        // Clears the shown text and starts the quota check. The reply reruns handleStepThree and,
        // through v2Check, starts a new generation.
        hintDialog.confirmClick = {
            mBind.tvText.text = ""
            setLoadingState(mBind.tvAIGenerateFullText, mBind.ivLoadingFullText, false)
            mViewModel.userQuotaByUserId()
        }

    }

    /**
     * When quota is lacking, the current step's AI button is restored out of its loading state
     * before the base dialog is shown. At step 1, isAccident forces the relabel and hides the
     * spinner.
     */
    override fun quotaLackDialog(state: LoadStatusEntity) {
        when (viewPagerIndex) {
            1 -> {
                initKeyAI(mBind.edKey.text.toString(), true)
            }

            2 -> {
                initDigestAI(mBind.edDigest.text.toString())
            }

            3 -> {
                initOutlineAI()
            }

            4 -> {
                initFullAI()
            }
        }
        super.quotaLackDialog(state)
    }


    //文种分类适配器
    private fun setClassifyAdapter() {
        // A new adapter is created on each call, so every tag is redrawn with colors from its
        // selected flag.
        mBind.flowLayoutClassification.adapter =
            object : TagAdapter<Items>(mClassifyData) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    item: Items?
                ): View {
                    val inflate =
                        layoutInflater.inflate(
                            R.layout.item_step_writing_type,
                            mBind.flowLayoutClassification,
                            false
                        )as RTextView
                    // Selected tags are white on blue and unselected tags are grey on light grey.
                    // The same styling is used in setTypeAdapter.
                    item!!.let {
                        if(item.selected){
                            inflate.helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
                            inflate.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
                        }else{
                            inflate.helper.setTextColorNormal(Color.parseColor("#666D7F"))
                            inflate.helper.setBackgroundColorNormal(Color.parseColor("#F5F6FA"))
                        }
                        inflate.text = it.name
                    }
                    return inflate
                }
            }
    }

    //子类适配器
    private fun setTypeAdapter() {
        // Same construction as the category adapter, but over mTypeData.
        mBind.flowLayoutType.adapter =
            object : TagAdapter<Attributes>(mTypeData) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    item: Attributes?
                ): View {
                    val inflate =
                        layoutInflater.inflate(
                            R.layout.item_step_writing_type,
                            mBind.flowLayoutType,
                            false
                        ) as RTextView
                    item!!.let {
                        if(item.selected){
                            inflate.helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
                            inflate.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
                        }else{
                            inflate.helper.setTextColorNormal(Color.parseColor("#666D7F"))
                            inflate.helper.setBackgroundColorNormal(Color.parseColor("#F5F6FA"))
                        }
                        inflate.text = it.name
                    }

                    return inflate
                }
            }
    }

    //摘要生成数据赋初值
    private fun generateAbstract(bean: GenerateAbstractBean?) {
        // Stores the digest and its generateId, and moves from step 1 to step 2 only when called
        // at step 1. Setting the digest text also runs initDigestAI through the watcher.
        bean?.let {
            mGenerateAbstractData = it
            generateId = it.generateId

            // A regeneration at step 2 keeps the current step and only replaces the digest.
            if (viewPagerIndex == 1) {
                mBind.llStepTwo.gone()
                mBind.tvHint.gone()
                mBind.llStepThree.visible()
                mBind.ivStep.setImageResource(R.mipmap.ic_step_writing_three)
                viewPagerIndex = 2
            }
            mBind.edDigest.setText(it.abstractInfo)
            mBind.nestedScroll.post {
                mBind.nestedScroll.fullScroll(ScrollView.FOCUS_UP)
            }
        }
    }

    /**
     * Moves from step 2 to step 3 only when called at step 2. It then restores the outline button
     * and loads the new groups into the adapter.
     */
    fun generateOutlines(bean: GenerateOutlinesBean) {
        if (viewPagerIndex == 2) {
            mBind.llStepThree.gone()
            mBind.llStepFour.visible()
            mBind.tvNext2.text = "生成全文"
            mBind.ivStep.setImageResource(R.mipmap.ic_step_writing_four)
            viewPagerIndex = 3
        }
        // Runs on both the first reply and regeneration, so the regenerate button always leaves
        // its loading state.
        initOutlineAI()

        mOutlinesData = bean
        mStepOutlineAdapter.setNewInstance(bean.outlines)

        // Keeps the add row consistent with the 7-group cap for the newly loaded list.
        if (mStepOutlineAdapter.data.size >= 7) {
            mBind.llAdd.gone()
        } else {
            mBind.llAdd.visible()
        }
        mBind.nestedScroll.post {
            mBind.nestedScroll.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    /**
     * Stops pending typing and main-handler callbacks so nothing updates views after destruction,
     * and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        typeWriterQueue.cancelPrinting()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When the "isDrag" preference is true, this re-creates the layout manager and re-sets the
     * adapter so every row rebinds. It then jumps to the stored "dragIndex".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DragMessage) {
        if (SPUtils.getInstance().getBoolean("isDrag")) {
            mBind.rvOutline.layoutManager = LinearLayoutManager(this)
            mBind.rvOutline.adapter = mStepOutlineAdapter
            mBind.rvOutline.layoutManager!!.scrollToPosition(
                SPUtils.getInstance().getInt("dragIndex")
            )
        }
    }

    /**
     * Marks the end of streamed generation. The regenerate and next buttons are restored, and the
     * full raw text is saved; the save reply supplies skipId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlowMessage) {
        initFullAI()
        mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
        mBind.tvNext2.isEnabled = true
        mViewModel.updateOnline(text, mBind.edTitle.text.toString(), skipId)
        isTextLoading = false
    }


    /**
     * Updates the keyword counter, with red past 100, and the clear button, and mirrors the text
     * into keyString. isAccident forces the relabel and hides the spinner when called from
     * quotaLackDialog.
     */
    private fun initKeyAI(keyText: String, isAccident: Boolean = false) {
        if (keyText.isEmpty()) {
            mBind.tvKeyNum.setTextColor(Color.parseColor("#AFB5C2"))
            mBind.tvKeyClear.gone()
            // Relabels only after at least one generation has finished and none is running, or
            // when forced.
            if ((loadingKeyNum > 0 && !isLoadingKey) || isAccident) {
                mBind.tvAIGenerateKey.text = "AI生成"
            }
        } else {
            mBind.tvKeyClear.visible()
            if (keyText.length > 100) {
                mBind.tvKeyNum.setTextColor(Color.RED)
            } else {
                mBind.tvKeyNum.setTextColor(Color.parseColor("#AFB5C2"))
            }
            if ((loadingKeyNum > 0 && !isLoadingKey) || isAccident) {
                mBind.tvAIGenerateKey.text = "换一换"
            }
        }
        // keyString follows every edit, so later requests split whatever the user typed, not just
        // generated keywords.
        keyString = keyText

        if (isAccident) {
            mBind.ivLoading.gone()
        }

        mBind.tvAIGenerateKey.alpha = 1F
        mBind.tvAIGenerateKey.isEnabled = true
        mBind.tvKeyNum.text = "${keyText.length}/100"
    }

    /**
     * When the digest is non-empty, the button switches to "change" mode and the next button is
     * enabled. When it is empty, "AI generate" mode returns and the next button is disabled.
     */
    private fun initDigestAI(digest: String) {
        if (digest.isNotEmpty()) {
            mBind.ivLoadingDigest.load(R.mipmap.ic_step_writing_exchange)
            mBind.tvAIGenerateDigest.text = "换一换"
            mBind.tvDigestClear.visible()
            mGenerateAbstractData.abstractInfo = digest
            // For example, with wordNumber 500, a 520-character digest turns the counter red
            // showing "520/500", and handleStepTwo blocks it.
            if (digest.length > wordNumber) {
                mBind.tvDigestNum.setTextColor(Color.RED)
            } else {
                mBind.tvDigestNum.setTextColor(Color.parseColor("#AFB5C2"))

            }

            mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
            mBind.tvNext2.isEnabled = true
        } else {
            mBind.ivLoadingDigest.load(R.mipmap.ic_step_writing_two_ai)
            mBind.tvAIGenerateDigest.text = "AI生成"
            mBind.tvDigestClear.gone()
            mBind.tvDigestNum.setTextColor(Color.parseColor("#AFB5C2"))

            mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#500077FF"))
            mBind.tvNext2.isEnabled = false
        }
        mBind.ivLoadingDigest.alpha = 1F
        mBind.tvAIGenerateDigest.isEnabled = true
        mBind.tvAIGenerateDigest.alpha = 1F
        mBind.tvDigestNum.text = "${digest.length}/$wordNumber"
    }

    /**
     * Restores the outline regenerate button from its loading state. It is called on every outline
     * reply and on a quota shortage at step 3.
     */
    private fun initOutlineAI() {
        mBind.tvAIGenerateOutline.isEnabled = true
        mBind.ivLoadingOutline.load(R.mipmap.ic_step_writing_exchange)
        mBind.ivLoadingOutline.alpha = 1F
        mBind.tvAIGenerateOutline.alpha = 1F
        mBind.tvAIGenerateOutline.text = "换一换"
    }

    /**
     * Restores the full-text regenerate button. It is called when FlowMessage arrives and on a
     * quota shortage at step 4.
     */
    private fun initFullAI() {
        mBind.tvAIGenerateFullText.isEnabled = true
        mBind.ivLoadingFullText.load(R.mipmap.ic_step_writing_exchange)
        mBind.ivLoadingFullText.alpha = 1F
        mBind.tvAIGenerateFullText.alpha = 1F
        mBind.tvAIGenerateFullText.text = "重新生成"
    }

    /**
     * At any step after 0, the system back action goes back one step through initBack instead of
     * leaving.
     */
    override fun onBackPressed() {
        if (viewPagerIndex == 0) {
            super.onBackPressed()
        } else {
            initBack()
        }
    }

    /**
     * Validates in order: title present, keywords present, title within 100, keywords within 100,
     * then each row within its limitWords. The first failure shows a toast and stops.
     */
    fun handleStepOne() {
        if (mBind.edTitle.text.toString().isEmpty()) {
            "请先输入标题".toast()
            return
        }

        if (mBind.edKey.text.toString().isEmpty()) {
            "请先输入关键词".toast()
            return
        }

        if (mBind.edTitle.text.toString().length > 100) {
            "【标题】内容过长，请修改后重新提交".toast()
            return
        }

        if (mBind.edKey.text.toString().length > 100) {
            "【关键词】内容过长，请修改后重新提交".toast()
            return
        }

        for (item in mStepTwoAdapter.data) {
            if (item.editTextContent.length > item.limitWords) {
                "【${item.name}】内容过长，请修改后重新提交".toast()
                return
            }
        }

        // The full flow requests a digest next. The short flow goes through the quota check, and
        // its reply calls handleStepThree, which uses saveTas.
        val keyList = keyString.split(";")
        val supplyInfoList =
            mStepTwoAdapter.data.filter {
                !it.editTextContent.isNullOrEmpty()
            }
                .map {
                    it.editTextContent
                }

        if (stepType == 0) {
            mViewModel.generateAbstract(
                attributeId,
                categoryId,
                keyList,
                SupplyInfo(supplyInfoList.toMutableList()),
                mBind.edTitle.text.toString()
            )
        } else {
            mViewModel.userQuotaByUserId()
        }

    }

    /**
     * Requires a non-empty digest within wordNumber, then requests an outline from abstractInfo,
     * which initDigestAI keeps equal to the editor text.
     */
    fun handleStepTwo() {

        if (mBind.edDigest.text.toString().isEmpty()) {
            "请先输入摘要信息".toast()
            return
        }

        if (mBind.edDigest.text.toString().length > wordNumber) {
            "【摘要信息】内容超出".toast()
            return
        }

        mViewModel.generateOutlines(mGenerateAbstractData.abstractInfo, generateId)

    }

    /**
     * Runs after every quota reply. The full flow goes to v2Check with titled outline groups; the
     * short flow first saves through saveTas, whose reply then calls v2Check.
     */
    fun handleStepThree() {
        if (isSufficientBalance) {
            setLoadingState(mBind.tvAIGenerateFullText, mBind.ivLoadingFullText, false)

            if (stepType == 0) {
                mViewModel.v2Check(
                    mOutlinesData.outlines.filter {
                        !it.groupTitle.isNullOrEmpty()
                    },
                    generateId
                )
            } else {
                val keyList = keyString.split(";")

                val supplyInfoList =
                    SupplyInfo(mStepTwoAdapter.data.filter {
                        !it.editTextContent.isNullOrEmpty()
                    }
                        .map {
                            it.editTextContent
                        }.toMutableList())

                mViewModel.saveTas(
                    attributeId,
                    categoryId,
                    keyList,
                    supplyInfoList,
                    mBind.edTitle.text.toString()
                )
            }


        } else {
            // On insufficient balance, this calls the overridden quotaLackDialog with a built
            // status, which restores the current step's button and shows the base dialog.
            quotaLackDialog(LoadStatusEntity("1", Throwable("用户余额不足，请充值"), 0, "用户余额不足，请充值", true))

        }
    }

    /**
     * Opens the result page and closes this one only after a save has returned an id. Until then
     * the tap does nothing.
     */
    fun handleStepFour() {
        if (skipId.isNotEmpty()) {
            DocWebViewActivity.startAction(this, WebType.Generate.type, skipId)
            finish()
        }
    }


    /**
     * Moves back one step, hiding the current section and showing the previous one. When leaving
     * step 2, 3 or 4, it cancels that step's pending request by its tag so a late reply cannot
     * advance the screen again.
     */
    private fun initBack() {
        when (viewPagerIndex) {
            1 -> {
                viewPagerIndex = 0
                mBind.constraintNext.visible()
                mBind.llBottomOperation.gone()
                mBind.llStepOne.visible()
                mBind.llStepTwo.gone()
                mBind.tvHint.gone()
                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_one else R.mipmap.ic_step_writing_one2)
            }

            2 -> {
                RxHttpPlugins.cancelAll("ai-new-writing/generate/abstract")
                viewPagerIndex = 1
                mBind.llStepTwo.visible()
                mBind.tvHint.visible()
                mBind.llStepThree.gone()
                mBind.ivStep.setImageResource(R.mipmap.ic_step_writing_two)
            }

            3 -> {
                RxHttpPlugins.cancelAll("ai-new-writing/generate/outlines")
                viewPagerIndex = 2
                mBind.llStepThree.visible()
                mBind.llStepFour.gone()
                mBind.ivStep.setImageResource(R.mipmap.ic_step_writing_three)

                mBind.tvNext2.text = "下一步"
                mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
            }

            4 -> {

                // If text is still streaming, the partial text is saved, the text request is
                // cancelled and typing is stopped.
                if(isTextLoading){
                    mViewModel.updateOnline(text, mBind.edTitle.text.toString(), skipId)
                    RxHttpPlugins.cancelAll("ai-new-writing/generate/text")
                    typeWriterQueue.cancelPrinting()
                    isTextLoading = false
                }

                mBind.tvFullTextNum.text = "共0字"
                mBind.tvText.text = ""

                mBind.llStepFive.gone()
                mBind.llStepFiveRebuild.gone()
                // The full flow returns to the outline step. The short flow returns to step 1
                // because it reached step 4 directly from there.
                if (stepType == 0) {
                    viewPagerIndex = 3
                    mBind.llStepFour.visible()
                    mBind.tvNext2.text = "生成全文"
                } else {
                    viewPagerIndex = 1
                    mBind.llStepTwo.visible()
                    mBind.tvHint.visible()
                }

                mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))

                mBind.ivStep.setImageResource(if (stepType == 0) R.mipmap.ic_step_writing_four else R.mipmap.ic_step_writing_two2)

                // Re-creating the layout manager and resetting the adapter rebinds the outline
                // rows that become visible again.
                mBind.rvOutline.layoutManager = LinearLayoutManager(this)
                mBind.rvOutline.adapter = mStepOutlineAdapter
            }

        }

        // Every backward move leaves the next button enabled with a solid background.
        mBind.tvNext2.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
        mBind.tvNext2.isEnabled = true
    }

    /**
     * Shows streamed chunks one at a time: each chunk is queued, and only one TypeWriterEffectTask
     * runs while isTyping is true. delay defaults to 10.
     */
    class TypeWriterQueue(
        internal val textView: TextView,
        internal val tvFullTextNum: TextView,
        internal val nestedScroll: NestedScrollView,
        internal val delay: Long = 10
    ) {
        companion object {
            /**
             * Shared by all instances. A no-argument Handler uses the looper of the thread that
             * creates it.
             */
            internal val handler = Handler()
        }

        /**
         * True from the start of a chunk until typing stops. While true, addToQueue only enqueues.
         */
        internal var isTyping = false
        private val queue = LinkedList<String>()
        private var currentRunnable: Runnable? = null

        /**
         * Acts only while a chunk is typing. It removes the pending runnable, clears the flag and
         * drops all queued chunks.
         */
        fun cancelPrinting(){
            if(isTyping){
                currentRunnable?.let { runnable ->
                    handler.removeCallbacks(runnable)
                    isTyping = false
                    currentRunnable = null
                    queue.clear()
                }
            }
        }

        /**
         * Enqueues at the tail and starts typing immediately if idle, so chunks display in arrival
         * order.
         */
        fun addToQueue(text: String) {
            queue.offer(text)
            if (!isTyping) {
                executeNext()
            }
        }

        /**
         * Internal so the typing task can pull the next chunk. It does nothing if a chunk is
         * already typing or the queue is empty.
         */
        internal fun executeNext() {
            if (!isTyping) {
                queue.poll()?.let {
                    typeWriterEffect(it)
                }
            }
        }

        /**
         * The flag is set before posting, so chunks that arrive during typing wait in the queue.
         */
        private fun typeWriterEffect(text: String) {
            isTyping = true

            // TypeWriterEffectTask types the chunk and posts FlowMessage after the end marker.
            val runnable = TypeWriterEffectTask(Ref.IntRef(), text.length, text, this)

            // Stored so cancelPrinting can remove it from the shared handler.
            currentRunnable = runnable

            handler.post(runnable)
        }
    }

}
