/*
 * Lists AI history results of one type and lets each entry be opened, copied, or copied before the
 * document screen opens. newInstance stores the type as a string argument, and initView parses it
 * to an Int to request the history. The observer on historyData fills the adapter when results
 * arrive.
 */
package com.mb.xinhua.app.ui.fragment.polish

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.databinding.FragmentTypeResultHistoryBinding
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.adapter.ResultHistoryAdapter
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.mb.xinhua.app.widget.CenterResultDetailDialog
import com.wc.bot.lib_base.ext.toast

class TypeResultHistoryFragment :
    BaseFragment<PolishViewModel, FragmentTypeResultHistoryBinding>() {
    companion object {
        fun newInstance(type: String) = TypeResultHistoryFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }


    val mAdapter: ResultHistoryAdapter by lazy {
        ResultHistoryAdapter()
    }
    var mType = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The forced non-null throws if the fragment was not built through newInstance, and toInt
        // throws on a non-numeric type such as "abc".
        mType = arguments?.getString("type")!!
        mViewModel.aiHistory(mType.toInt())
        mBind.recycler.layoutManager = LinearLayoutManager(requireContext())
        mBind.recycler.adapter = mAdapter

        // Only the views registered here reach the child click listener below, and a tap on the
        // row container opens the full text in a dialog.
        mAdapter.addChildClickViewIds(R.id.textViewCopy, R.id.textViewPaste, R.id.constraint)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.constraint -> {
                    //弹窗
                    showResultDetailDialog(mAdapter.data[position].content)
                }

                R.id.textViewCopy -> {
                    // Turns <br>, <br/> and <br /> into line breaks, so "a<br/>b" is copied as "a"
                    // and "b" on two lines.
                    val text = mAdapter.data[position].content.replace(Regex("<br\\s*/?>"), "\n")
                    ClipboardUtils.copyText(text)
                    toast("复制成功")
                }

                R.id.textViewPaste -> {
                    val text = mAdapter.data[position].content.replace(Regex("<br\\s*/?>"), "\n")
                    ClipboardUtils.copyText(text)
                    // The text is copied first so it is ready to paste once the document screen
                    // opens.
                    MineDocActivity.startAction(requireContext())
                }
            }
        }

    }

    private fun showResultDetailDialog(resultStr: String) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(CenterResultDetailDialog(requireContext(), resultStr))
            .show()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.historyData.observe(this) {
            // Results are appended rather than replacing the list, and the empty state shows only
            // when the emitted list itself is empty.
            mAdapter.addData(it)
            if (it.isEmpty()) {
                showEmptyUi()
            }
        }
    }

}
