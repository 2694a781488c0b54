/*
 * Collects text to polish plus style, direction and length choices, then asks the view model to
 * polish it. initView requests the "polishing" dictionary, and the polishDictData observer fills
 * the three option grids and sets the input hint and character limit. The generate button copies
 * the current selections into the content, length, optimizes and styleLanguages fields before
 * calling aiPolishing. The resultData observer reads those same fields to open the result screen,
 * so they must be written by generateResult before a result arrives.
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
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.Value
import com.mb.xinhua.app.databinding.FragmentPolishBinding
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.adapter.PolishSelectAdapter
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.mb.xinhua.app.widget.CenterToolDialog
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

/**
 * 润色内容Fragment
 * <p>
 * 输入待润色的内容，选择语言风格、优化方向和长度要求后生成润色结果。
 * 选项与输入框提示、字数限制来自服务端字典数据。
 */
class PolishFragment : BaseFragment<PolishViewModel, FragmentPolishBinding>() {

    /**
     * 风格引导选项列表适配器
     * 用于显示和管理风格选项，支持多选
     */
    val styleAdapter by lazy { PolishSelectAdapter() }

    /**
     * 润色方向选项列表适配器
     * 用于显示和管理润色方向选项，支持多选
     */
    val directionAdapter by lazy { PolishSelectAdapter() }

    /**
     * 长度要求选项列表适配器，最多选中一项
     */
    val lengthAdapter by lazy {
        PolishSelectAdapter()
    }

    /**
     * 点击“自定义”选项时弹出的对话框
     */
    val centerToolDialog by lazy {
        // Touching outside does not close this dialog, so it must be dismissed from inside the
        // dialog itself.
        val dialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(CenterToolDialog(requireContext()))
        dialog as CenterToolDialog
    }

    /**
     * 最大字数限制
     * 默认2500字，可由字典数据覆盖
     */
    var maxLength = 2500
    /**
     * These four fields hold the request last sent by generateResult and are read again when its
     * result comes back.
     */
    var content = ""
    var length = ""
    var optimizes = arrayListOf<String>()
    var styleLanguages = arrayListOf<String>()

    /**
     * 初始化UI组件
     * - 设置标题和字符计数器
     * - 设置输入框字数限制
     * - 请求润色字典数据
     * - 设置生成按钮点击监听
     * - 显示新年活动信息
     */
    override fun initView(savedInstanceState: Bundle?) {
        SpanUtils.with(mBind.textPolishTitle)
            .append("*").setForegroundColor(Color.parseColor("#FF3D3D"))
            .append("润色内容").create()
        // Until the dictionary arrives, the counter and the limit use the default of 2500.
        mBind.textEditNumber.text = "0/$maxLength"
        setMaxLength(mBind.editContent, maxLength)
        mBind.editContent.afterTextChange {
            // maxLength is read on every change, so the counter follows any limit the dictionary
            // sets later.
            mBind.textEditNumber.text = "${it.length}/$maxLength"
        }
        mViewModel.getPolishDict("polishing")

        mBind.textGenerate.setOnClickListener {
            generateResult()
        }

        // The activity info is stored as JSON; when nothing is stored, fromJson yields null and
        // the label stays hidden.
        val date = SPUtils.getInstance().getString("newYearActivityInfo")
        val newYearBean = Gson().fromJson<NewYearBean>(date, NewYearBean::class.java)
        if (newYearBean != null && newYearBean.isActive == 1) {
            mBind.textNewYear.text = newYearBean.name
            mBind.textNewYear.visible()
        }


    }

    private fun generateResult() {
        val contentLength = mBind.editContent.getText().toString().length
        // Only an empty field is rejected; whitespace-only text passes.
        if (contentLength == 0) {
            "请输入润色内容".toast()
            return
        }
        // setLengthAdapter keeps at most one length item selected, so the first match below is the
        // user's choice.
        val lengthSelectValue = lengthAdapter.data.filter { it.isSelected }
        val directionSelectValue = directionAdapter.data.filter { it.isSelected }
        val stylesSelectValue = styleAdapter.data.filter { it.isSelected }

        content = mBind.editContent.getText().toString()
        //数组内容必须是字符串
        if (lengthSelectValue.isNotEmpty()) {
            length = lengthSelectValue[0].dictValue
        } else {
            length = ""
        }

        // Both branches clear the list because it is reused between requests; without the clear,
        // earlier picks would build up.
        if (directionSelectValue.isEmpty()) {
            optimizes.clear()
        } else {
            optimizes.clear()
            for (item in directionSelectValue) {
                optimizes.add(item.dictValue)
            }
        }
        if (stylesSelectValue.isEmpty()) {
            styleLanguages.clear()
        } else {
            styleLanguages.clear()
            for (item in stylesSelectValue) {
                styleLanguages.add(item.dictValue)
            }
        }
        // The reply arrives through resultData, which the observer in initObserver handles.
        mViewModel.aiPolishing(
            content,
            length,
            optimizes,
            styleLanguages
        )
    }

    /**
     * 初始化观察者
     * 观察以下数据变化：
     * - 润色结果：跳转到结果页面
     * - 润色字典：填充风格、方向、长度选项以及输入框提示和字数限制
     */
    override fun initObserver() {
        super.initObserver()
        // Every emission opens the result screen, passing the single result in a list with the
        // parameters of the last request.
        mViewModel.resultData.observe(this) {
            GenerateResultActivity.startAction(
                requireContext(),
                1,
                arrayListOf(it),
                content,
                length, optimizes, styleLanguages
            )

        }

        // Groups are matched by name and unknown names are ignored; each option group is assumed
        // to have at least one value, and its first value is preselected.
        mViewModel.polishDictData.observe(this) { list ->
            for (item in list) {
                when (item.name) {
                    "optimizationDirection" -> {
                        item.values[0].isSelected = true

                        setDirectionAdapter(item.values)
                    }

                    "styleOfLanguage" -> {
                        item.values[0].isSelected = true
                        setStyleAdapter(item.values)
                    }

                    "polishContent" -> {
                        for (content in item.values) {
                            // The remark decides what the value is for. A "内容字数" value is used
                            // only if it is a positive integer without a leading zero: "3000" sets
                            // the limit and the counter to "n/3000", while "0" or "abc" keeps the
                            // previous limit.
                            if (content.remark == "内容描述") {
                                mBind.editContent.setHint(content.dictValue)
                            } else if (content.remark == "内容字数" && RegexUtils.isMatch(
                                    "^[1-9]\\d*\$",
                                    content.dictValue
                                )
                            ) {
                                maxLength = content.dictValue.toInt()
                                setMaxLength(mBind.editContent, maxLength)
                                mBind.textEditNumber.text =
                                    "${mBind.editContent.getText().toString().length}/$maxLength"
                            }
                        }

                    }

                    "LengthRequirements" -> {
                        item.values[0].isSelected = true

                        setLengthAdapter(item.values)
                    }
                }
            }
        }

    }

    /**
     * 设置输入框最大长度，替换已有的长度过滤器并保留其他过滤器
     */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        // Other filters are kept and only the length filter is swapped; for example, [AllCaps,
        // LengthFilter(2500)] becomes [AllCaps, LengthFilter(3000)].
        val filters = editText.filters.filter { it !is InputFilter.LengthFilter }.toMutableList()
        filters.add(InputFilter.LengthFilter(maxLength))
        editText.filters = filters.toTypedArray()
    }

    /**
     * 设置方向选项列表适配器
     * 配置4列网格布局，添加自定义选项，设置点击事件处理
     */
    private fun setDirectionAdapter(data: ArrayList<Value>) {
        // The appended entry changes the passed list in place, and the click handler recognizes it
        // by its dictValue.
        data.add(Value("自定义", 0, "", "自定义", "custom", ""))
        mBind.recyclerDirection.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = directionAdapter
        }
        directionAdapter.setNewInstance(data)
        // Tapping the custom entry opens the dialog instead of toggling it, so clicks never select
        // it; other entries toggle independently, and only that cell is redrawn.
        directionAdapter.setOnItemClickListener { _, _, position ->
            if (directionAdapter.data[position].dictValue == "自定义") {
                centerToolDialog.show()
            } else {
                directionAdapter.data[position].isSelected =
                    !directionAdapter.data[position].isSelected
                directionAdapter.notifyItemChanged(position)
            }
        }
    }


    /**
     * 设置风格选项列表适配器
     * 配置4列网格布局，添加自定义选项，设置点击事件处理
     */
    private fun setStyleAdapter(data: ArrayList<Value>) {
        data.add(Value("自定义", 0, "", "自定义", "custom", ""))
        mBind.recyclerStyle.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = styleAdapter
        }
        styleAdapter.setNewInstance(data)
        styleAdapter.setOnItemClickListener { _, _, position ->
            if (styleAdapter.data[position].dictValue == "自定义") {
                centerToolDialog.show()
            } else {
                styleAdapter.data[position].isSelected =
                    !styleAdapter.data[position].isSelected
                styleAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 设置长度选项列表适配器
     * 点击项切换选中状态，其余项取消选中
     */
    private fun setLengthAdapter(data: List<Value>) {
        mBind.recyclerLength.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = lengthAdapter
        }
        // The cast relies on the observer passing the dictionary's ArrayList.
        lengthAdapter.setNewInstance(data as MutableList<Value>)
        lengthAdapter.setOnItemClickListener { _, _, position ->
            lengthAdapter.data.forEachIndexed { index, value ->
                value.isSelected = if (index == position) !value.isSelected else false
            }
            // A full refresh is used because one tap can change several rows.
            lengthAdapter.notifyDataSetChanged()
        }
    }


}
