/*
 * Collects the original text and a target word count, sends an abbreviation request through
 * PolishViewModel and opens GenerateResultActivity with the result. The word count moves in steps
 * of 100 between 100 and 1500. The input limit starts at 2500 and can be replaced by a positive
 * integer from the "abbreviation" dictionary. A holiday label appears when the JSON stored under
 * newYearActivityInfo has isActive set to 1.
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
import com.mb.xinhua.app.databinding.FragmentAbbreviationWriteBinding
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class AbbreviationWriteFragment() : BaseFragment<PolishViewModel, FragmentAbbreviationWriteBinding>() {
    /**
     * Starting input limit, replaced by the dictionary's "内容字数" value when it is a positive
     * integer.
     */
    var maxOriginLength = 2500;
    /**
     * Text captured when generating, passed on so the result screen gets the submitted text.
     */
    var content = "" //原文内容
    /**
     * Kept equal to textWordNumb and sent as-is with the request.
     */
    var wordsNumber = "100" //改写字数

    override fun initView(state: Bundle?) {
        SpanUtils.with(mBind.textTitle)
            .append("*").setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("原文内容")
            .create()
        mBind.textEditNumber.setText("0/"+maxOriginLength)
        setMaxLength(mBind.editContent,maxOriginLength);
        // Counter follows every edit; the LengthFilter keeps the length at or below
        // maxOriginLength.
        mBind.editContent.afterTextChange {
            mBind.textEditNumber.setText("${it.length}/"+maxOriginLength)
        }
        mViewModel.getPolishDict("abbreviation")
        mBind.textGenerate.setOnClickListener {
            generateResult()
        }
        mBind.textWordNumb.setText(wordsNumber)
        mBind.imageAdd.setOnClickListener {
            // Steps start at 100, so values stay multiples of 100, e.g. 1400 becomes 1500, then
            // further taps are refused.
            if(mBind.textWordNumb.text.toString().equals("1500")){
                toast("已是最大值")
            }else{
                wordsNumber = ""+(Integer.parseInt(mBind.textWordNumb.text.toString())+100);
                mBind.textWordNumb.setText(wordsNumber)
            }
        }
        mBind.imageMinus.setOnClickListener {
            if(mBind.textWordNumb.text.toString().equals("100")){
                toast("已是最小值")
            }else{
                wordsNumber = ""+(Integer.parseInt(mBind.textWordNumb.text.toString())-100);
                mBind.textWordNumb.setText(wordsNumber)
            }
        }

        //判断是否有新春活动
        val bean = Gson().fromJson(
            SPUtils.getInstance().getString("newYearActivityInfo"),
            NewYearBean::class.java
        )
        // The safe call covers a null parse result; only isActive equal to 1 shows the label.
        if(bean?.isActive==1){
            mBind.textNewYear.setText(bean.name);
            mBind.textNewYear.visible();
        }
    }

    private fun generateResult() {
        // Empty input stops before any request; whitespace-only text still passes.
        if(mBind.editContent.text.toString().length==0){
            toast("请输入原文内容");
            return;
        }
        content = mBind.editContent.text.toString()
        mViewModel.aiAbbreviation(mBind.editContent.text.toString(),wordsNumber)
    }

    /**
     * 动态设置输入框最大可输入字数
     */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Keeps every filter except length filters and appends one new LengthFilter, so repeated
        // calls replace the limit instead of stacking limits.
        val os = editText.filters
        val list = arrayListOf<InputFilter>()
        os.forEach {
            //保留其他过滤器，剔除 LengthFilter以设置当前传入的length
            if (it !is InputFilter.LengthFilter) {
                list.add(it)
            }
        }
        list.add(InputFilter.LengthFilter(maxLength))
        editText.filters = list.toTypedArray()
    }
    override fun initObserver() {
        super.initObserver()
        mViewModel.resultData.observe(this){
            // Type 6 and the single result wrapped in a list, plus the text and word count
            // captured at generate time.
            GenerateResultActivity.startAction(requireContext(),6, arrayListOf(it),content,null,null,null,null,wordsNumber);
        }
        mViewModel.polishDictData.observe(this){
            for (item in it) {
                // Only "originalContent" entries matter; each value's remark chooses between
                // setting the hint and setting the limit.
                if (item.name == "originalContent") {
                    for (content in item.values) {
                        if (content.remark == "内容描述") {
                            mBind.editContent.setHint(content.dictValue);
                        } else if (content.remark == "内容字数") {
                            // Accepts only positive integers without a leading zero: "3000"
                            // passes, while "0" or "03" keep the current limit.
                            if (RegexUtils.isMatch("^[1-9]\\d*\$", content.dictValue)) {
                                maxOriginLength= content.dictValue.toInt();
                                setMaxLength(mBind.editContent,maxOriginLength)
                                // Counter is redrawn because its denominator just changed.
                                mBind.textEditNumber.setText(""+mBind.editContent.text.toString().length+"/"+maxOriginLength)
                            }
                        }
                    }
                }
            }
        }
    }
}
