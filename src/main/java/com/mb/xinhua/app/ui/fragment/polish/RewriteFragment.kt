/*
 * Collects an original text and an optional requirement text, then sends a rewrite request through
 * PolishViewModel and opens GenerateResultActivity when a result arrives. initView sets default
 * limits of 2500 characters and asks for the "rewrite" dictionary. The polishDictData observer
 * then applies hints, new limits and the length options from that dictionary. On the generate
 * click, the inputs and the selected length are stored in the content, length and rewritingContent
 * fields before aiRewriting is called. The resultData observer reads those same fields, so they
 * reflect the last request made.
 */
package com.mb.xinhua.app.ui.fragment.polish

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.Value
import com.mb.xinhua.app.databinding.FragmentRewriteBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.adapter.PolishSelectAdapter
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class RewriteFragment : BaseFragment<PolishViewModel, FragmentRewriteBinding>() {

    /**
     * Shared by setLengthAdapter, which fills it from the dictionary, and generateResult, which
     * reads the selected item from its data.
     */
    val lengthAdapter by lazy { PolishSelectAdapter() }

    //原文最大字数
    var maxOriginLength = 2500

    //要求最大字数
    var maxAskLength = 2500

    /**
     * These fields are set only in generateResult, so the result screen gets the values that were
     * sent, even if the user edits the fields afterwards.
     */
    var content = ""
    var length = ""
    var rewritingContent = ""

    override fun initView(savedInstanceState: Bundle?) {
        SpanUtils.with(mBind.textTitle)
            .append("*").setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("原文内容").create()

        // The counter and filter use the default limit until the dictionary supplies a
        // positive-integer limit.
        mBind.textEditNumber.text = "0/" + maxOriginLength
        setMaxLength(mBind.editContent, maxOriginLength)
        mBind.editContent.afterTextChange {
            mBind.textEditNumber.text = it.length.toString() + "/" + maxOriginLength
        }

        mBind.textRequirementNumber.text = "0/" + maxAskLength
        setMaxLength(mBind.editRequirement, maxAskLength)
        mBind.editRequirement.afterTextChange {
            mBind.textRequirementNumber.text = it.length.toString() + "/" + maxAskLength
        }

        // The reply is handled in the polishDictData observer in initObserver, which may replace
        // the hints and limits set above.
        mViewModel.getPolishDict("rewrite")

        // A positive value is treated as the keyboard height, and zero or less as the keyboard
        // being hidden.
        LiveDataEvent.KeyboardEvent.observe(this) {
            if (it > 0) {
                if (mBind.editRequirement.hasFocus()) {
                    //要求输入框有焦点时才留出键盘高度并滚动到该处
                    mBind.main.setPadding(0, 0, 0, it)
                    // The scroll is posted so it runs after the new padding has been laid out;
                    // otherwise the target position may not yet be reachable.
                    mBind.scrollView.post {
                        mBind.scrollView.smoothScrollTo(0, mBind.textRequirement.top)
                    }
                }
            } else {
                mBind.main.setPadding(0, 0, 0, 0)
            }
        }

        mBind.textGenerate.setOnClickListener {
            generateResult()
        }

        val yearInfo =
            Gson().fromJson(
                SPUtils.getInstance().getString("newYearActivityInfo"),
                NewYearBean::class.java
            )
        // The banner is shown only when the stored JSON parses to a non-null bean whose isActive
        // is exactly 1.
        if (yearInfo != null && yearInfo.isActive == 1) {
            mBind.textNewYear.text = yearInfo.name
            mBind.textNewYear.visible()
        }
    }

    private fun generateResult() {
        if (mBind.editContent.text.toString().isEmpty()) {
            toast("请输入原文内容")
            return
        }
        // The click handler in setLengthAdapter keeps at most one item selected, so this list has
        // zero or one entry.
        val lengthSelect = lengthAdapter.data.filter {
            it.isSelected
        }
        content = mBind.editContent.text.toString()
        rewritingContent = mBind.editRequirement.text.toString()
        // If no option is selected, for example after the user deselects the preselected one, an
        // empty length is sent.
        length = if (lengthSelect.isNotEmpty()) {
            lengthSelect[0].dictValue
        } else {
            ""
        }
        mViewModel.aiRewriting(content, length, rewritingContent)
    }

    /**
     * 设置最大输入字数
     */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Any existing LengthFilter is removed before adding the new one, and other filters are
        // kept. Calling this with 2500 and then 800 leaves only the 800 cap; without the removal,
        // both caps would stay and the stricter one would win.
        editText.filters = editText.filters.toMutableList().also {
            it.removeAll { filter -> filter is InputFilter.LengthFilter }
            it.add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.resultData.observe(this) {
            // The result is wrapped in a one-element list and passed with mode 2, together with
            // the fields stored at generate time.
            GenerateResultActivity.startAction(
                requireContext(),
                2,
                arrayListOf(it),
                content,
                length,
                ask = rewritingContent
            )
        }

        mViewModel.polishDictData.observe(this) {
            it.forEach { bean ->
                when (bean.name) {
                    "rewriteRequirements" -> { //仿写要求
                        bean.values.forEach { value ->
                            if (value.remark == "内容描述") {
                                mBind.editRequirement.hint = value.dictValue
                            } else if (value.remark == "内容字数") {
                                //只接受正整数
                                if (RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue)) {
                                    maxAskLength = value.dictValue.toInt()
                                    setMaxLength(mBind.editRequirement, maxAskLength)
                                    mBind.textRequirementNumber.text =
                                        mBind.editRequirement.text.toString().length.toString() +
                                                "/" + maxAskLength
                                }
                            }
                        }
                    }
                    "LengthRequirements" -> { //长度要求
                        // The first option is preselected so a length is sent unless the user
                        // clears it.
                        bean.values[0].isSelected = true
                        setLengthAdapter(bean.values)
                    }
                    "originalContent" -> { //原文内容
                        bean.values.forEach { value ->
                            if (value.remark == "内容描述") {
                                mBind.editContent.hint = value.dictValue
                            } else if (value.remark == "内容字数") {
                                //只接受正整数
                                if (RegexUtils.isMatch("^[1-9]\\d*$", value.dictValue)) {
                                    maxOriginLength = value.dictValue.toInt()
                                    setMaxLength(mBind.editContent, maxOriginLength)
                                    mBind.textEditNumber.text = mBind.editContent.text.toString().length.toString() +
                                            "/" + maxOriginLength
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setLengthAdapter(data: List<Value>) {
        mBind.recyclerLength.layoutManager = GridLayoutManager(requireContext(), 4)
        mBind.recyclerLength.adapter = lengthAdapter
        lengthAdapter.setNewInstance(data as MutableList<Value>)
        // A click toggles the tapped item and clears all the others. Tapping option 2 while option
        // 0 is selected leaves only option 2 selected, and tapping option 2 again leaves nothing
        // selected.
        lengthAdapter.setOnItemClickListener { adapter, view, position ->
            lengthAdapter.data.forEachIndexed { index, value ->
                if (index == position) {
                    value.isSelected = !value.isSelected
                } else {
                    value.isSelected = false
                }
            }
            // The whole list is refreshed because up to two items change state on a single click.
            lengthAdapter.notifyDataSetChanged()
        }
    }
}
