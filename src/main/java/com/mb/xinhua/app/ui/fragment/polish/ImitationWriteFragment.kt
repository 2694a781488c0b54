/*
 * Collects an original text, an optional rewriting requirement and a target word count, asks
 * PolishViewModel for an imitation, and opens GenerateResultActivity with the result. initView
 * sets up the character counters, length filters and word-count stepper, then requests the
 * "imitatingWriting" dictionary. initObserver applies that dictionary's hints and length caps to
 * the two inputs. The content, rewritingContent and wordsNumber fields are captured when
 * generation is requested and read again when resultData arrives.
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
import com.mb.xinhua.app.databinding.FragmentImitationWriteBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class ImitationWriteFragment : BaseFragment<PolishViewModel, FragmentImitationWriteBinding>() {

    /**
     * Cap for the original-content input; it starts at 2500 and the dictionary may replace it with
     * a positive integer, after which the filter and counter are rebuilt.
     */
    var maxOriginLength = 2500

    var maxAskLength = 2500

    var content = ""

    /**
     * Kept as a string because it is shown and sent as is; the stepper moves it in steps of 100
     * between "100" and "1500".
     */
    var wordsNumber = "1500"

    var rewritingContent = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBind.textTypeTitle.text = "仿写要求"
        SpanUtils.with(mBind.textTitle)
            .append("*")
            .setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("原文内容")
            .create()

        mBind.textEditNumber.text = "0/${maxOriginLength}"
        setMaxLength(mBind.editContent, maxOriginLength)
        // The counter reads maxOriginLength on every change, so a cap later set from the
        // dictionary shows up here too.
        mBind.editContent.afterTextChange {
            mBind.textEditNumber.text = "${it.length}/${maxOriginLength}"
        }

        mBind.textRequirementNumber.text = "0/${maxAskLength}"
        setMaxLength(mBind.editRequirement, maxAskLength)
        mBind.editRequirement.afterTextChange {
            mBind.textRequirementNumber.text = "${it.length}/${maxAskLength}"
        }

        // The reply arrives through polishDictData and is handled in initObserver.
        mViewModel.getPolishDict("imitatingWriting")

        mBind.textGenerate.setOnClickListener {
            generateResult()
        }

        mBind.textWordNumb.text = wordsNumber
        mBind.imageAdd.setOnClickListener {
            // The bounds compare the displayed text exactly; starting at 1500 and moving by 100
            // keeps the value on multiples of 100, so 1500, 1400 … 100 hit both limits exactly.
            if (mBind.textWordNumb.text.toString() == "1500") {
                toast("已是最大值")
                return@setOnClickListener
            }
            wordsNumber = (Integer.parseInt(mBind.textWordNumb.text.toString()) + 100).toString()
            mBind.textWordNumb.text = wordsNumber
        }
        mBind.imageMinus.setOnClickListener {
            if (mBind.textWordNumb.text.toString() == "100") {
                toast("已是最小值")
                return@setOnClickListener
            }
            wordsNumber = (Integer.parseInt(mBind.textWordNumb.text.toString()) - 100).toString()
            mBind.textWordNumb.text = wordsNumber
        }

        // Keeps the requirement input visible above the soft keyboard
        LiveDataEvent.KeyboardEvent.observe(this) { event ->
            if (event > 0) {
                // Padding and scrolling are only applied while the requirement field has focus;
                // the positive event value becomes the bottom padding.
                if (mBind.editRequirement.hasFocus()) {
                    mBind.main.setPadding(0, 0, 0, event)
                    // The scroll is posted so it runs after the new padding has been laid out.
                    mBind.scrollView.post {
                        mBind.scrollView.smoothScrollTo(
                            0,
                            mBind.textTypeTitle.top
                        )
                    }
                }
            } else {
                mBind.main.setPadding(0, 0, 0, 0)
            }
        }

        // The result is nullable, so the safe call below leaves the banner hidden when nothing is
        // parsed.
        val newYearBean: NewYearBean? = Gson().fromJson(
            SPUtils.getInstance().getString("newYearActivityInfo"),
            NewYearBean::class.java
        )

        if (newYearBean?.isActive == 1) {
            mBind.textNewYear.text = newYearBean.name
            mBind.textNewYear.visible()
        }
    }

    private fun generateResult() {
        // Only the original content is required; an empty requirement is sent as an empty string.
        if (mBind.editContent.text.toString().isEmpty()) {
            toast("请输入原文内容")
            return
        }
        // These are saved before the request so the resultData observer can pass the same inputs
        // to the result screen.
        content = mBind.editContent.text.toString()
        rewritingContent = mBind.editRequirement.text.toString()

        mViewModel.aiImitating(
            content, rewritingContent, wordsNumber
        )
    }

    // Replaces any existing length filter with one of the given maximum
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Other filters are kept; only LengthFilter entries are dropped before the new one is
        // added, so repeated calls never stack limits.
        editText.filters = editText.filters.filterNot { it is InputFilter.LengthFilter }
            .toMutableList()
            .apply {
                add(InputFilter.LengthFilter(maxLength))
            }.toTypedArray()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission opens a new result screen, with the single result wrapped in a list plus
        // the inputs from the last generateResult call.
        mViewModel.resultData.observe(this) {
            GenerateResultActivity.startAction(
                requireContext(), 5, arrayListOf(it), content,
                ask = rewritingContent, wordNumber = wordsNumber
            )
        }

        // Entries are matched by name and then by remark; unknown names or remarks are ignored.
        mViewModel.polishDictData.observe(this) { beanList ->
            beanList.forEach { bean ->
                when (bean.name) {
                    "originalContent" -> {
                        bean.values.forEach { value ->
                            when {
                                value.remark == "内容描述" -> {
                                    mBind.editContent.hint = value.dictValue
                                }

                                // The regex accepts only positive integers without a leading zero,
                                // so "3000" sets the cap to 3000 while "0" or "abc" keep the
                                // current cap; the counter then shows the existing text length
                                // against it.
                                value.remark == "内容字数" && RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue) -> {
                                    maxOriginLength = value.dictValue.toInt()
                                    setMaxLength(mBind.editContent, maxOriginLength)
                                    mBind.textEditNumber.text =
                                        "${mBind.editContent.text.toString().length}/${maxOriginLength}"
                                }
                            }
                        }
                    }

                    "expansionRequirements" -> {
                        bean.values.forEach { value ->
                            when {
                                value.remark == "内容描述" -> {
                                    mBind.editRequirement.hint = value.dictValue
                                }

                                // Same rule as for the original content, applied to the
                                // requirement field and its counter.
                                value.remark == "内容字数" && RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue) -> {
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
    }
}
