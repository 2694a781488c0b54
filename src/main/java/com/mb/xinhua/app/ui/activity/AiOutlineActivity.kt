/*
 * Collects an outline topic and either a chosen template or a custom request, plus two counts,
 * then asks PolishViewModel to generate an outline and opens GenerateResultActivity with the
 * result. initView wires the inputs, the mode tabs and the keyboard padding, and requests the
 * template and prompt dictionaries. initObserver fills the template lists and applies the hints
 * and length limits sent back. generateResult validates the input and calls aiOutline. The fields
 * selectValue, contentTabs, content, ask, outLineNumb and resultNumb carry state between the click
 * handlers, the generate step and the result observer.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.PolishDictBean
import com.mb.xinhua.app.data.response.Value
import com.mb.xinhua.app.databinding.ActivityAiOutlineBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ext.initRightImg
import com.mb.xinhua.app.ui.adapter.OutlineTemplateContentAdapter
import com.mb.xinhua.app.ui.adapter.OutlineTemplateTitleAdapter
import com.mb.xinhua.app.ui.adapter.PolishSelectAdapter
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

/**
 * AI生成提纲
 */
class AiOutlineActivity : BaseActivity<PolishViewModel, ActivityAiOutlineBinding>() {

    /**已选模板*/
    var selectValue: Value? = null

    /**提纲数量*/
    val sentenceAdapter by lazy { PolishSelectAdapter() }

    /**生成数量*/
    val resultAdapter by lazy { PolishSelectAdapter() }

    /**模板一级标题*/
    val templateTitleAdapter by lazy { OutlineTemplateTitleAdapter() }

    /**模板内容*/
    val templateContentAdapter by lazy { OutlineTemplateContentAdapter() }

    /**原文最大字数*/
    var maxOriginLength: Int = 100

    /**希望输入最大字数*/
    var maxAskLength: Int = 100

    /**选择模板类型 1:模板 2：自定义*/
    var contentTabs: Int = 1

    /**原文*/
    var content: String = ""

    /**希望*/
    var ask: String = ""

    /**提纲数量*/
    var outLineNumb: Int = 3

    /**生成结果数量*/
    var resultNumb: Int = 1

    companion object {
        /**
         * Starts the screen with no extras, so every field begins at its declared default.
         */
        fun startAction(context: Context) {
            val intent = Intent(context, AiOutlineActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("AI提纲") {
            finish()
        }
        // The right toolbar icon opens the outline history screen.
        mToolbar.initRightImg(R.mipmap.ic_polish_history) {
            //历史记录
            OutlineHistoryActivity.startAction(this)
        }

        // Sets up the lists and their adapters before the dictionary requests below, whose
        // observers fill those adapters.
        initRecyclerView()

        SpanUtils.with(mBind.textTitle)
            .append("*")
            .setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("提纲主题")
            .create()

        SpanUtils.with(mBind.textTemplateTitle)
            .append("*")
            .setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("模板示例")
            .create()

        // The counter first shows the default limit of 100; the polishDictData observer replaces
        // the limit and the text when a valid value arrives.
        mBind.textEditNumber.text = "0/${maxOriginLength}"
        setMaxLength(mBind.editContent, maxOriginLength)
        // The lambda reads maxOriginLength at each change, so a limit updated later shows up on
        // the next keystroke.
        mBind.editContent.afterTextChange {
            val number = "${it.length}"
            mBind.textEditNumber.text = "${number}/${maxOriginLength}"
        }

        mBind.textEditCustomNumber.text = "0/${maxAskLength}"
        setMaxLength(mBind.editCustom, maxAskLength)
        mBind.editCustom.afterTextChange {
            val number = "${it.length}"
            mBind.textEditCustomNumber.text = "${number}/${maxAskLength}"
        }

        // The template tab starts selected to match contentTabs = 1.
        mBind.textSelectTemplate.isSelected = true
        mBind.textSelectTemplate.setOnClickListener {
            // contentTabs decides which input generateResult reads; switching tabs only swaps
            // visibility and leaves the other tab's text and selection untouched.
            contentTabs = 1
            mBind.textSelectTemplate.isSelected = true
            mBind.textSelectCustom.isSelected = false
            mBind.linearOne.visible()
            mBind.linearTwo.gone()
        }
        mBind.textSelectCustom.setOnClickListener {
            contentTabs = 2
            mBind.textSelectTemplate.isSelected = false
            mBind.textSelectCustom.isSelected = true
            mBind.linearTwo.visible()
            mBind.linearOne.gone()
        }

        // 注册软键盘可见性监听器
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                // 1.是否存在输入框获焦
                //向下滚动多少，整体父容器的高度
                if (mBind.editCustom.hasFocus()) {
                    // Bottom padding equal to the keyboard height is added only while editCustom
                    // has focus; the posted scroll runs after that layout pass, so it can scroll
                    // to the bottom of the content.
                    mBind.main.setPadding(0, 0, 0, height)
                    mBind.scrollView.post {
                        mBind.scrollView.smoothScrollTo(0, mBind.scrollView.getChildAt(0).measuredHeight)
                    }
                }
            } else {
                // A height of zero means the keyboard closed, so the padding is removed whichever
                // field had focus.
                mBind.main.setPadding(0, 0, 0, 0)
            }
        }
        // Both requests answer through the LiveData observed in initObserver: templateDictData
        // fills the template lists and polishDictData sets hints and limits.
        mViewModel.getTemplateDict()
        mViewModel.getPolishDict("outline")

        mBind.textGenerate.setOnClickListener {
            generateResult()
        }

        // Parses stored JSON into NewYearBean; the safe call handles a null result, and the label
        // is shown only when isActive is 1.
        val newYearInfo =
            Gson().fromJson(SPUtils.getInstance().getString("newYearActivityInfo"), NewYearBean::class.java)
        if (newYearInfo?.isActive == 1) {
            mBind.textNewYear.text = newYearInfo.name
            mBind.textNewYear.visible()
        }
    }

    /**
     * 生成文案
     */
    private fun generateResult() {
        // An empty topic stops generation with a toast before any field is changed.
        val originTemp = mBind.editContent.text.toString().length
        if (originTemp == 0) {
            "请输入原文内容".toast()
            return
        }
        // The topic is kept in a field because the result observer passes it on to
        // GenerateResultActivity later.
        content = mBind.editContent.text.toString()

        /**选择模板类型 1:模板 2：自定义*/
        when (contentTabs) {
            1 -> {
                // In template mode the request text becomes the selected template's dictValue;
                // without a selection nothing is sent.
                if (selectValue == null) {
                    "请选择模板".toast()
                    return
                }
                ask = selectValue!!.dictValue
            }

            2 -> {
                val customTemp = mBind.editCustom.text.toString().length
                if (customTemp == 0) {
                    "请输入自定义模板".toast()
                    return
                }
                // Custom text is sent with line breaks as HTML tags, e.g. "a\nb" becomes "a<br
                // />b"; whitespace-only text passes the length check above but converts to "".
                ask = convertNewLinesToHtmlBreaks(mBind.editCustom.text.toString())
            }
        }
        // Sends the topic, the request text, both counts and the mode; the result comes back
        // through outlineResultData.
        mViewModel.aiOutline(content, ask, outLineNumb, resultNumb, contentTabs)
    }

    /**
     * 将文本中的\n换行符转换成HTML的<br/>换行标签
     * @param input 输入的文本字符串
     * @return 转换后的HTML字符串
     */
    fun convertNewLinesToHtmlBreaks(input: String): String {
        // Blank input, even with several spaces or newlines, returns "" instead of a string of
        // tags.
        return if (input.isBlank()) {
            // 如果输入为空或仅有空白字符，返回空字符串
            ""
        } else {
            // 将换行符\n替换为换行标签<br/>
            input.replace("\n", "<br />")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in initView.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * 使用Kotlin替换EditText的最大长度过滤器
     * @param editText 要设置的EditText
     * @param maxLength 最大长度
     */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Drops any existing LengthFilter and appends the new one, so repeated calls replace the
        // limit instead of stacking filters, and other filters are kept. Text already longer than
        // the new limit is not cut.
        editText.filters = editText.filters.filter { it !is InputFilter.LengthFilter }
            .toMutableList()
            .apply { add(InputFilter.LengthFilter(maxLength)) }
            .toTypedArray()
    }

    /**
     * 处理 RecyclerView 相关逻辑
     */
    private fun initRecyclerView() {
        // Builds four options, 1 to 4, with the one equal to outLineNumb (3 by default)
        // preselected.
        val optionsSentence = ArrayList<Value>()
        for (i in 1..4) {
            val data = Value("${i}条", i, "", "${i}条", "custom", "", i == outLineNumb)
            optionsSentence.add(data)
        }
        mBind.recyclerSentence.layoutManager = GridLayoutManager(this, 4)
        // 设置适配器
        mBind.recyclerSentence.adapter = sentenceAdapter
        // 设置数据
        sentenceAdapter.setNewInstance(optionsSentence)
        // 按钮选择点击事件
        sentenceAdapter.setOnItemClickListener { _, _, position ->
            val item = sentenceAdapter.data[position] as Value
            // The tapped item's dictSort becomes the outline count.
            outLineNumb = item.dictSort
            // Single selection: every flag is reset so only the tapped position stays selected,
            // then the whole list is redrawn.
            sentenceAdapter.data.forEachIndexed { index, any ->
                val data = any as Value
                data.isSelected = index == position
            }
            sentenceAdapter.notifyDataSetChanged()
        }

        // Same four options for the result count; the default of 1 starts selected.
        val optionsMerge = ArrayList<Value>()
        for (i in 1..4) {
            val data = Value("${i}条", i, "", "${i}条", "custom", "", i == resultNumb)
            optionsMerge.add(data)
        }
        mBind.recyclerResult.layoutManager = GridLayoutManager(this, 4)
        // 设置适配器
        mBind.recyclerResult.adapter = resultAdapter
        // 设置数据
        resultAdapter.setNewInstance(optionsMerge)
        // 按钮选择点击事件
        resultAdapter.setOnItemClickListener { _, _, position ->
            val item = resultAdapter.data[position] as Value
            // The tapped item's dictSort becomes the result count.
            resultNumb = item.dictSort
            resultAdapter.data.forEachIndexed { index, any ->
                val data = any as Value
                data.isSelected = index == position
            }
            resultAdapter.notifyDataSetChanged()
        }

        mBind.recyclerTemplateTitle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Adds a divider of 24 between the horizontal title chips.
        mBind.recyclerTemplateTitle.divider {
            setDivider(24, true)
        }
        // 设置适配器
        mBind.recyclerTemplateTitle.adapter = templateTitleAdapter
        // 按钮选择点击事件
        templateTitleAdapter.setOnItemClickListener { _, _, position ->
            templateTitleSelect(position)
        }
        mBind.recyclerTemplateContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // 设置适配器
        mBind.recyclerTemplateContent.adapter = templateContentAdapter
        // 按钮选择点击事件
        templateContentAdapter.setOnItemClickListener { _, _, position ->
            templateContentAdapter.data.forEachIndexed { index, any ->
                val data = any as Value
                if (index == position) {
                    data.isSelected = true
                    templateContentAdapter.notifyItemChanged(index)
                    // selectValue keeps the Value object itself, so it stays chosen after the user
                    // switches to another title group.
                    selectValue = data
                } else {
                    if (data.isSelected) {
                        data.isSelected = false
                        templateContentAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

    }

    /**
     * Shows the template group at position, marks that title, and restores the chosen template's
     * highlight inside the new group.
     */
    private fun templateTitleSelect(position: Int) {

        // Inside the group, the item whose id matches selectValue is marked and all others are
        // cleared, so the highlight follows the choice across groups; with nothing chosen the
        // flags stay as they are.
        if (selectValue != null) {
            val data = templateTitleAdapter.data[position] as PolishDictBean
            data.values.forEach {
                if (it.id == selectValue!!.id) {
                    it.isSelected = true
                } else {
                    if (it.isSelected) {
                        it.isSelected = false
                    }
                }
            }
        }
        val data = templateTitleAdapter.data[position] as PolishDictBean
        // The content list shows the group's values list, so the flags set above appear directly
        // in the adapter.
        templateContentAdapter.setNewInstance(data.values)
        // Only titles whose selected state changes are redrawn.
        templateTitleAdapter.data.forEachIndexed { index, any ->
            val titleData = any as PolishDictBean
            if (index == position) {
                titleData.isSelected = true
                templateTitleAdapter.notifyItemChanged(index)
            } else {
                if (titleData.isSelected) {
                    titleData.isSelected = false
                    templateTitleAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Opens the result screen with type 7. content and ask were set when generate was tapped,
        // but the counts and mode are read when the result arrives, so changes made while waiting
        // are passed on.
        mViewModel.outlineResultData.observe(this) {
            GenerateResultActivity.startAction(
                this,
                7,
                it as ArrayList<String>,
                content,
                null,
                null,
                null,
                ask,
                null,
                outLineNumb,
                resultNumb,
                contentTabs
            )
        }

        mViewModel.templateDictData.observe(this) {
            // Each time template data arrives, the first group is selected automatically.
            templateTitleAdapter.setNewInstance(it as MutableList<PolishDictBean>)
            templateTitleSelect(0)
        }

        /**输入框提示与字数限制*/
        mViewModel.polishDictData.observe(this) { beans ->
            beans.forEach { bean ->
                when (bean.name) {
                    "outlineTheme" -> {
                        // 处理outlineTheme类型的数据
                        val values = bean.values
                        values.forEach { value ->
                            if (value.remark == "内容描述") {
                                mBind.editContent.hint = value.dictValue
                            } else if (value.remark == "内容字数") {
                                // Only positive integers without a leading zero are accepted, e.g.
                                // "200" sets the limit to 200, while "0" or "020" leave the
                                // current limit as it is.
                                val pattern = "^[1-9]\\d*$"
                                if (RegexUtils.isMatch(pattern, value.dictValue)) {
                                    maxOriginLength = value.dictValue.toInt()
                                    setMaxLength(mBind.editContent, maxOriginLength)
                                    // The counter is redrawn at once with the current text length,
                                    // because afterTextChange fires only on the next edit.
                                    mBind.textEditNumber.text = "${mBind.editContent.text.toString().length}/${maxOriginLength}"
                                }
                            }
                        }
                    }

                    "imitationExample" -> {
                        // 处理imitationExample类型的数据
                        val values = bean.values
                        values.forEach { value ->
                            if (value.remark == "内容描述") {
                                mBind.editCustom.hint = value.dictValue
                            } else if (value.remark == "内容字数") {
                                val pattern = "^[1-9]\\d*$"
                                // Same positive-integer check for the custom request limit; values
                                // that fail it keep maxAskLength unchanged.
                                if (RegexUtils.isMatch(pattern, value.dictValue)) {
                                    maxAskLength = value.dictValue.toInt()
                                    setMaxLength(mBind.editCustom, maxAskLength)
                                    // The counter is refreshed right away with the existing text
                                    // length and the new limit.
                                    mBind.textEditCustomNumber.text = "${mBind.editCustom.text.toString().length}/${maxAskLength}"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
