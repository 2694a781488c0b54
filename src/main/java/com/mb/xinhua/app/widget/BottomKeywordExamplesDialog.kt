/*
 * Shows a bottom sheet listing dictionary entries for the user to pick, in one of two modes fixed
 * at construction. With isKeyword set, taps toggle any number of entries, and a confirm button
 * hands back the list once the selected names fit within maxNum characters. Without it, a tap
 * picks a single entry, reports it through mkeywordAdapterClick and closes the sheet. Callers fill
 * the list with setDictBatchData, preselect entries by name with refreshData and may change the
 * limit with setMaxNum. Each of these changes the selected flags on the item objects the adapter
 * holds.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.databinding.DialogExamplesBinding
import com.mb.xinhua.app.ui.adapter.KeywordAdapter
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class BottomKeywordExamplesDialog(context: Context, private var title: String, private var isKeyword: Boolean) :
    BottomPopupView(context) {
    private lateinit var binding: DialogExamplesBinding

    val mkeywordAdapter by lazy { KeywordAdapter() }
    var mDictBatchBean: ArrayList<DictBatchChildBean> = arrayListOf()
    /**
     * Limits the total character count of the selected names, not the number of selected entries,
     * and is checked only when confirm is tapped.
     */
    private var maxNum = 30

    var mkeywordAdapterClick: ((DictBatchChildBean?) -> Unit) = { }
    var confirmClick: ((ArrayList<DictBatchChildBean>) -> Unit) = { }

    override fun getImplLayoutId(): Int = R.layout.dialog_examples

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExamplesBinding.bind(popupImplView)
        mkeywordAdapter.setNewInstance(mDictBatchBean)
        binding.tvTitle.text = title
        if (isKeyword) {
            binding.tvConfirm.visible()
            binding.tvConfirm.setOnClickListener {
                var size = 0

                // Sums the name lengths of the selected items: with the default of 30, picks of 3
                // and 28 characters give 31, so a toast appears and the sheet stays open.
                mkeywordAdapter.data.forEach {
                    if (it.selected)
                        size += it.dictName.length
                }
                if (size <= maxNum) {
                    // Hands back every entry, selected or not, in a new list whose items are the
                    // same objects, so the receiver reads their selected flags.
                    confirmClick(ArrayList(mkeywordAdapter.data))
                    dismiss()
                } else {
                    "最多可选择${maxNum}个字符".toast()
                }
            }
        }

        binding.rvContent.layoutManager =
            LinearLayoutManager(binding.rvContent.context, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = mkeywordAdapter
        mkeywordAdapter.setOnItemClickListener { adapter, view, position ->

            if (!mkeywordAdapter.data[position].selected) {
                // In single-choice mode every flag is cleared first, so only the tapped entry ends
                // up selected.
                if (!isKeyword) {
                    mkeywordAdapter.data.forEach {
                        it.selected = false
                    }
                    mkeywordAdapter.data[position].selected = !mkeywordAdapter.data[position].selected
                } else {
                    mkeywordAdapter.data[position].selected = !mkeywordAdapter.data[position].selected
                }
                mkeywordAdapterClick(mkeywordAdapter.data[position])
            } else {
                // Tapping an already selected entry deselects it, and only single-choice mode
                // reports that as a null pick.
                mkeywordAdapter.data[position].selected = !mkeywordAdapter.data[position].selected
                if (!isKeyword) {
                    mkeywordAdapterClick(null)
                }
            }
            mkeywordAdapter.notifyDataSetChanged()
            // Single-choice mode closes after any tap; keyword mode stays open until confirm or
            // close.
            if (!isKeyword) {
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun refreshData(datas: ArrayList<String>) {
        // Resets every flag, then selects each entry whose name equals any given string; unmatched
        // strings are ignored, and entries with duplicate names are all selected.
        mkeywordAdapter.data.forEach {
            it.selected = false
        }
        datas.forEach { s ->
            mkeywordAdapter.data.forEach {
                if (it.dictName == s) {
                    it.selected = true
                }
            }
        }
        mkeywordAdapter.notifyDataSetChanged()
    }

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setDictBatchData(data: ArrayList<DictBatchChildBean>) {
        mDictBatchBean.clear()
        mDictBatchBean.addAll(data)
        // Hands the refilled mDictBatchBean back to the adapter so the redraw shows the new
        // entries.
        mkeywordAdapter.setNewInstance(mDictBatchBean)
        // Keyword mode flags every loaded item as a keyword before the redraw.
        if (isKeyword) {
            mkeywordAdapter.data.forEach {
                it.isKeyword = true
            }
        }
        mkeywordAdapter.notifyDataSetChanged()
    }

    fun clearDictBatchData() {
        mDictBatchBean.clear()
        mkeywordAdapter.setNewInstance(mDictBatchBean)
        mkeywordAdapter.notifyDataSetChanged()
    }
}
