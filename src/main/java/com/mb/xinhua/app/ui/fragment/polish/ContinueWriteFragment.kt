/*
 * Collects source text and an optional continuation request, limits both by length, and asks the
 * PolishViewModel to continue writing to a chosen word count. initView sets the counters and
 * default limits, then requests the "continuedWriting" dictionary, whose reply in initObserver can
 * replace the hints and limits. generateResult copies the inputs into fields before calling
 * aiContinued, so the resultData observer can forward them to GenerateResultActivity. A
 * keyboard-height event adds bottom padding and scrolls while the request field has focus.
 */
package com.mb.xinhua.app.ui.fragment.polish

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.databinding.FragmentContinueWriteBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class ContinueWriteFragment: BaseFragment<PolishViewModel, FragmentContinueWriteBinding>() {
    //原文内容最大字数
    var maxOriginLength = 2500
    //续写要求最大字数
    var maxAskLength = 2500
    //原文内容
    var content = ""
    //续写到多少字
    var wordsNumber = "1500"
    //续写要求
    var rewritingContent = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBind.textTypeTitle.text = "续写要求"
        SpanUtils
            .with(mBind.textTitle)
            .append("*")
            .setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("原文内容")
            .create()
        mBind.textEditNumber.text = "0/$maxOriginLength"
        // Starts with the default limit; a valid dictionary entry may later replace it through the
        // same method.
        setMaxLength(mBind.editContent, maxOriginLength)
        mBind.editContent.afterTextChange {
            mBind.textEditNumber.text = "${it.length}/$maxOriginLength"
        }
        mBind.textRequirementNumber.text = "0/$maxAskLength"
        setMaxLength(mBind.editRequirement, maxAskLength)
        mBind.editRequirement.afterTextChange {
            mBind.textRequirementNumber.text = "${it.length}/$maxAskLength"
        }
        // The reply comes back through polishDictData, which initObserver handles.
        mViewModel.getPolishDict("continuedWriting")

        mBind.textGenerate.setOnClickListener {
            generateResult()
        }
        //设置期间活动的标签
        val bean = Gson().fromJson(SPUtils.getInstance().getString("newYearActivityInfo"), NewYearBean::class.java)
        if(bean?.isActive == 1) {
            mBind.textNewYear.text = bean.name
            mBind.textNewYear.visible()
        }

        //字数
        mBind.textWordNumb.text = wordsNumber
        mBind.imageAdd.setOnClickListener {
            // The target moves in steps of 100 between 100 and 1500, for example 1400 to 1500,
            // after which adding stops; the bounds are checked as text against the label.
            if(mBind.textWordNumb.text.toString() == "1500") {
                toast("已是最大值")
            } else {
                wordsNumber = "${mBind.textWordNumb.text.toString().toInt() + 100}"
                mBind.textWordNumb.text = wordsNumber
            }
        }
        mBind.imageMinus.setOnClickListener {
            if(mBind.textWordNumb.text.toString() == "100") {
                toast("已是最小值")
            } else {
                wordsNumber = "${mBind.textWordNumb.text.toString().toInt() - 100}"
                mBind.textWordNumb.text = wordsNumber
            }
        }

        // A positive value is taken as the keyboard height; the scroll is posted so it runs after
        // the new padding has been laid out.
        LiveDataEvent.KeyboardEvent.observe(this) {
            if(it>0) {
                if(mBind.editRequirement.hasFocus()) {
                    mBind.main.setPadding(0,0,0, it)
                    mBind.scrollView.post {
                        mBind.scrollView.smoothScrollTo(0,mBind.textTypeTitle.top)
                    }
                }
            } else {
                mBind.main.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 生成结果
     */
    private fun generateResult() {
        // Only the source text is required; an empty request is passed on as is.
        if(mBind.editContent.text.toString().isEmpty()) {
            toast("请输入原文内容")
            return
        }
        // Kept in fields because the resultData observer sends these same values to the result
        // screen.
        content = mBind.editContent.text.toString()
        rewritingContent = mBind.editRequirement.text.toString()
        mViewModel.aiContinued(content, rewritingContent, wordsNumber)
    }

    /**
     * 替换输入框已有的长度限制
     */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Drops any earlier LengthFilter but keeps other filters, so calling again replaces the
        // limit instead of stacking a second one.
        val filters = editText.filters.filter { it !is InputFilter.LengthFilter }.toMutableList()
        filters.add(InputFilter.LengthFilter(maxLength))
        editText.filters = filters.toTypedArray()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emitted result opens the result screen as type 4, wrapped in a one-item list.
        mViewModel.resultData.observe(this) {
            GenerateResultActivity.startAction(
                requireContext(),
                type = 4,
                result = arrayListOf(it),
                content = content,
                ask = rewritingContent,
                wordNumber = wordsNumber,
            )
        }
        mViewModel.polishDictData.observe(this) { list ->
            list.forEach { item ->
                if (item.name == "originalContent") {
                    item.values.forEach { value ->
                        if (value.remark == "内容描述") {
                            mBind.editContent.hint = value.dictValue
                        } else if (value.remark == "内容字数") {
                            // Only a positive integer with no leading zero is accepted, so "3000"
                            // sets the limit and "0" or "03000" leaves it as it was; the counter
                            // is redrawn using the current text length.
                            if(RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue)) {
                                maxOriginLength = value.dictValue.toInt()
                                setMaxLength(mBind.editContent, maxOriginLength)
                                mBind.textEditNumber.text = "${mBind.editContent.text.toString().length}/$maxOriginLength"
                            }
                        }
                    }
                } else if (item.name == "expansionRequirements") {//续写要求
                    item.values.forEach { value ->
                        if (value.remark == "内容描述") {
                            mBind.editRequirement.hint = value.dictValue
                        } else if (value.remark == "内容字数") {
                            // Same check for the request field: a valid value replaces both the
                            // filter and the counter's maximum.
                            if(RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue)) {
                                maxAskLength = value.dictValue.toInt()
                                setMaxLength(mBind.editRequirement, maxAskLength)
                                mBind.textRequirementNumber.text = "${mBind.editRequirement.text.toString().length}/$maxAskLength"
                            }
                        }
                    }
                }
            }
        }
    }
}
