/*
 * Collects original text, an optional expansion requirement and a target word count, then sends
 * them to the view model's extend request. initView sets up the two length-limited fields with
 * live counters, the 100-step word-count stepper, keyboard padding and a banner read from stored
 * JSON, then requests the "extend" dictionary. initObserver applies that dictionary's hints and
 * limits and, when a result arrives, opens the result screen. content, rewritingContent and
 * wordsNumber are written in generateResult and read back by the result observer, so each result
 * is shown with the inputs that produced it.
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
import com.mb.xinhua.app.databinding.FragmentExtendWriteBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class ExtendWriteFragment : BaseFragment<PolishViewModel, FragmentExtendWriteBinding>() {
    /**
     * Default limits; the dictionary observer replaces them with any positive-integer value it
     * receives, and both the counters and the input filters use them.
     */
    var maxOriginLength = 2500
    var maxAskLength = 2500
    var content: String = ""
    var wordsNumber: String = "1500"
    var rewritingContent: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        mBind.textTypeTitle.text = "扩写要求"
        SpanUtils.with(mBind.textTitle)
            .append("*")
            .setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("原文内容")
            .create()
        mBind.textEditNumber.text = "0/$maxOriginLength"
        setMaxLength(mBind.editContent, maxOriginLength)
        mBind.editContent.afterTextChange {
            mBind.textEditNumber.text = "${it.length}/$maxOriginLength"
        }
        mBind.textRequirementNumber.text = "0/$maxAskLength"
        setMaxLength(mBind.editRequirement, maxAskLength)
        mBind.editRequirement.afterTextChange {
            mBind.textRequirementNumber.text = "${it.length}/$maxAskLength"
        }
        mBind.textWordNumb.text = wordsNumber
        mBind.imageAdd.setOnClickListener {
            // The check compares the displayed text, and the value only moves in steps of 100 from
            // 1500, so 1400 goes to 1500 and the next tap is refused.
            if (mBind.textWordNumb.text.toString() == "1500") {
                toast("已是最大值")
            } else {
                // wordsNumber and the label change together, so generateResult sends the value the
                // user sees.
                wordsNumber = (mBind.textWordNumb.text.toString().toInt() + 100).toString()
                mBind.textWordNumb.text = wordsNumber
            }
        }
        mBind.imageMinus.setOnClickListener {
            if (mBind.textWordNumb.text.toString() == "100") {
                toast("已是最小值")
            } else {
                wordsNumber = (mBind.textWordNumb.text.toString().toInt() - 100).toString()
                mBind.textWordNumb.text = wordsNumber
            }
        }
        // Lift the layout above the keyboard while the requirement field is focused
        LiveDataEvent.KeyboardEvent.observe(this) { h ->
            if (h > 0) {
                // Padding is added only while the requirement field has focus; the scroll is
                // posted so it runs after the padded layout is measured.
                if (mBind.editRequirement.hasFocus()) {
                    mBind.main.setPadding(0, 0, 0, h)
                    mBind.scrollView.post {
                        mBind.scrollView.smoothScrollTo(0, mBind.textTypeTitle.top)
                    }
                }
            } else {
                // A height of zero or less clears the padding whatever field has focus.
                mBind.main.setPadding(0, 0, 0, 0)
            }
        }
        mViewModel.getPolishDict("extend")
        mBind.textGenerate.setOnClickListener {
            generateResult()
        }
        // The ?. check keeps the banner hidden when no bean is parsed; it shows only when isActive
        // is 1.
        val bean = Gson().fromJson(SPUtils.getInstance().getString("newYearActivityInfo"),NewYearBean::class.java)
        if (bean?.isActive ==1) {
            mBind.textNewYear.text = bean.name
           mBind.textNewYear.visible()
        }
    }

    private fun generateResult() {
        // Only empty original text is rejected; an empty requirement is still sent.
        if (mBind.editContent.text.toString().isEmpty()){
            toast("请输入原文内容")
            return
        }
        // Kept in fields so the result observer can pass these exact inputs on with the result.
        content = mBind.editContent.text.toString()
        rewritingContent = mBind.editRequirement.text.toString()
        mViewModel.aiExtend(content, rewritingContent, wordsNumber)
    }
    // Replaces any existing length filter with one of the given length
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Filters of other kinds stay in their order and the new limit is added last, so calling
        // this again from the dictionary observer overrides the earlier limit instead of adding a
        // second one.
        val oldFilters = editText.filters
        val newFilters = oldFilters.filter { it !is InputFilter.LengthFilter }
            .toMutableList().apply {
                add(InputFilter.LengthFilter(maxLength))
            }
        editText.filters = newFilters.toTypedArray()
    }
    override fun initObserver() {
        super.initObserver()
        // Each emitted result opens the result screen with mode 3, the single result wrapped in a
        // list, and the stored content, requirement and word count.
        mViewModel.resultData.observe(this) {
            GenerateResultActivity.startAction(
                requireContext(),
                3,
                result = arrayListOf(it),
                content = content,
                ask = rewritingContent, wordNumber = wordsNumber
            )
        }
        mViewModel.polishDictData.observe(this) {
            // Entries are matched by name: "originalContent" configures the content field and
            // "expansionRequirements" the requirement field; other entries are ignored. Within an
            // entry, each value's remark chooses between setting the hint and setting the limit.
            it.forEach { bean ->
                if (bean.name == "originalContent") {
                    bean.values.forEach { value ->
                        if (value.remark=="内容描述"){
                            mBind.editContent.hint = value.dictValue
                        }else if (value.remark=="内容字数"&&RegexUtils.isMatch("^[1-9]\\d*\$", value.dictValue)) {
                            // The regex admits only positive integers without a leading zero, so
                            // "3000" sets the limit to 3000 while "0" or "abc" leaves it
                            // unchanged. The counter is redrawn from the current text because
                            // changing the limit does not fire afterTextChange.
                            maxOriginLength = value.dictValue.toInt()
                            setMaxLength(mBind.editContent, maxOriginLength)
                            mBind.textEditNumber.text =
                                "${mBind.editContent.text.toString().length}/$maxOriginLength"
                        }
                    }
                } else if (bean.name == "expansionRequirements") {
                    bean.values.forEach { value ->
                        if (value.remark=="内容描述"){
                            mBind.editRequirement.hint = value.dictValue
                        }else if (value.remark=="内容字数"&&RegexUtils.isMatch("^[1-9]\\d*\$", value.dictValue)) {
                            // The same positive-integer rule and counter refresh apply to the
                            // requirement field.
                            maxAskLength = value.dictValue.toInt()
                            setMaxLength(mBind.editRequirement, maxAskLength)
                            mBind.textRequirementNumber.text =
                                "${mBind.editRequirement.text.toString().length}/${maxAskLength}"
                        }
                    }
                }
            }
        }
    }
}
