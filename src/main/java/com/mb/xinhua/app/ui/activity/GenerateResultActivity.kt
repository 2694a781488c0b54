/*
 * Shows a list of text results produced from the given content, each stamped with the time it was
 * added, and lets the user copy a result, copy it and open MineDocActivity, read it in a detail
 * dialog, or ask for another generation. startAction packs the inputs into Intent extras, and
 * initView reads them back into the m-fields. generateResult later passes those fields to the
 * PolishViewModel call that mType selects. New results arrive through the view model's LiveData,
 * observed in initObserver, and are inserted at the top of the list.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.databinding.ActivityGenerateResultBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.ResultStringTimeAdapter
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterResultDetailDialog
import com.wc.bot.lib_base.ext.toast
import java.text.SimpleDateFormat

class GenerateResultActivity : BaseActivity<PolishViewModel, ActivityGenerateResultBinding>() {

    companion object {

        /**
         * Each extra key written here must match the key read in initView. When a caller passes
         * null for a nullable argument, the extra holds null, and initView turns that into an
         * empty value.
         */
        fun startAction(
            context: Context,
            type: Int,
            result: ArrayList<String>,
            content: String,
            length: String? = "",
            optimizes: ArrayList<String>? = arrayListOf(),
            styleLanguages: ArrayList<String>? = arrayListOf(),
            ask: String? = "",
            wordNumber: String? = "",
            outLineNumb: Int? = 0,
            resultNumb: Int? = 0,
            contentTabs: Int? = 0
        ) {
            val intent = Intent(context, GenerateResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("result", result)
            intent.putExtra("content", content)
            intent.putExtra("length", length)
            intent.putExtra("optimizes", optimizes)
            intent.putExtra("styleLanguages", styleLanguages)
            intent.putExtra("ask", ask)
            intent.putExtra("wordNumber", wordNumber)
            intent.putExtra("outLineNumb", outLineNumb)
            intent.putExtra("resultNumb", resultNumb)
            intent.putExtra("contentTabs", contentTabs)
            context.startActivity(intent)
        }
    }

    /**
     * Selects the request that generateResult sends again. Values 1 to 7 each map to one view
     * model call, and any other value makes regeneration do nothing.
     */
    var mType = 0

    var mOutLineNumb = 0

    var mResultNumb = 0

    var mContentTabs = 0

    var mResult = arrayListOf<String>()

    var mContent = ""

    var mLength = ""

    var mOptimizes = arrayListOf<String>()

    var mStyleLanguages = arrayListOf<String>()

    var mAsk = ""

    var mWordNumber = ""

    val mAdapter by lazy { ResultStringTimeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("生成结果",) {
            finish()
        }
        // A missing extra reads as 0, so a missing type leaves generateResult with no matching
        // branch.
        mType = intent.getIntExtra("type", 0)
        mOutLineNumb = intent.getIntExtra("outLineNumb", 0)
        mResultNumb = intent.getIntExtra("resultNumb", 0)
        mContentTabs = intent.getIntExtra("contentTabs", 0)
        // The result list is required: the !! throws if the activity is started without that
        // extra.
        mResult = intent.getStringArrayListExtra("result")!!
        // startAction can pass null for length, ask and wordNumber (outline, abbreviation): "" then.
        mContent = intent.getStringExtra("content").toString()
        mLength = intent.getStringExtra("length") ?: ""
        mAsk = intent.getStringExtra("ask") ?: ""
        mWordNumber = intent.getStringExtra("wordNumber") ?: ""
        mOptimizes = intent.getStringArrayListExtra("optimizes") ?: arrayListOf()
        mStyleLanguages = intent.getStringArrayListExtra("styleLanguages") ?: arrayListOf()
        mBind.textReEdit.setOnClickListener {
            finish()
        }
        // Regeneration runs only after the user confirms the dialog, and touching outside does not
        // dismiss it.
        mBind.textGenerate.setOnClickListener {
            val view = XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    CenterGeneralDialog(this, "提示", "重新生成会再次消耗配额,是否继续")
                )
            (view as CenterGeneralDialog).confirmClick = {
                generateResult()
            }
            view.show()
        }
        mBind.recycler.layoutManager = LinearLayoutManager(this)
        mBind.recycler.adapter = mAdapter
        // The initial results are appended in the order given, each stamped with the current time
        // as it is added.
        mResult.forEach {
            mAdapter.addData(
                ResultStringTimeBean(
                    it,
                    TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))
                )
            )
        }
        // Child clicks fire only for views registered here, and the listener below tells them
        // apart by view id.
        mAdapter.addChildClickViewIds(R.id.textViewCopy, R.id.textViewPaste)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position].result
            // Both buttons copy the result, with <br> tags turned into line breaks
            ClipboardUtils.copyText(item.replace(Regex("<br\\s*/?>"), "\n"))
            when (view.id) {
                R.id.textViewCopy -> {
                    toast("复制成功")
                }
                R.id.textViewPaste -> {
                    MineDocActivity.startAction(this)
                }
            }
        }
        // Tapping elsewhere on a row opens that row's full text.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position].result
            showResultDetailDialog(item)
        }
        // The answer arrives through popupConfigInfo, which is observed in initObserver.
        mViewModel.getConfigDialogInfo(PopType.UseMagicTool.type)
    }

    /**
     * isDestroyOnDismiss(true) makes each tap build a fresh dialog rather than reuse an old one.
     */
    private fun showResultDetailDialog(result: String) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(CenterResultDetailDialog(this, result))
            .show()
    }

    fun generateResult() {
        // Each branch passes only the fields its request uses. For example, type 6 sends just the
        // content and the word number.
        when (mType) {
            1 -> {
                mViewModel.aiPolishing(mContent, mLength, mOptimizes, mStyleLanguages)
            }
            2 -> {
                mViewModel.aiRewriting(mContent, mLength, mAsk)
            }
            3 -> {
                mViewModel.aiExtend(mContent, mAsk, mWordNumber)
            }
            4 -> {
                mViewModel.aiContinued(mContent, mAsk, mWordNumber)
            }
            5 -> {
                mViewModel.aiImitating(mContent, mAsk, mWordNumber)
            }
            6 -> {
                mViewModel.aiAbbreviation(mContent, mWordNumber)
            }
            7 -> {
                mViewModel.aiOutline(mContent, mAsk, mOutLineNumb, mResultNumb, mContentTabs)
            }
        }
    }

    /**
     * result may contain <br> tags, which are replaced with line breaks only when the text is
     * copied. time is the formatted moment the row was added.
     */
    data class ResultStringTimeBean(var result: String, var time: String)

    override fun initObserver() {
        /**
         * A single new result is placed at index 0, and the list scrolls up to show it.
         */
        mViewModel.resultData.observe(this) {
            mAdapter.addData(0, ResultStringTimeBean(it, TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))))
            mBind.recycler.smoothScrollToPosition(0)
        }
        /**
         * Example: the outlines [A, B, C] are reversed to C, B, A. Inserting each one at index 0
         * leaves A, B, C at the top, above the older rows.
         */
        mViewModel.outlineResultData.observe(this) { it ->
            // Inserted at the top in reverse so the outlines keep their order
            it.reversed().forEach {
                mAdapter.addData(0, ResultStringTimeBean(it, TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))))
            }
            mBind.recycler.smoothScrollToPosition(0)
        }
        /**
         * Only the first entry of the list is shown, and a null or empty list shows nothing.
         */
        mViewModel.popupConfigInfo.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .asCustom(CenterPopConfigDialog(this, list[0]))
                    .show()
            }
        }
    }
}
