/*
 * Feedback screen where the user types a message and optionally a contact, which are sent through
 * the view model together with the adapter's items joined with commas. A successful save shows a
 * toast and closes the screen. A live counter beside the message field shows its length against
 * 200.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityReportBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.ReportAdapter
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.toast

/**
 * 意见反馈
 */
class ReportActivity : BaseActivity<MineViewModel, ActivityReportBinding>() {
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ReportActivity::class.java))
        }
    }

    private val mAdapter = ReportAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("意见反馈") { finish() }
        mBind.feedbackRv.layoutManager = GridLayoutManager(this, 3)
        mBind.feedbackRv.adapter = mAdapter
        mBind.tvNum.text = "0/200"
        mBind.etMessage.afterTextChange {
            // Counts raw characters, including the leading and trailing spaces that the submit
            // step trims away.
            mBind.tvNum.text = "${it.length}/200"
        }
        mBind.tvConfirm.setOnClickListener {
            val content = mBind.etMessage.text.toString().trim()
            // Content is trimmed first, so input made only of spaces counts as empty and is not
            // sent.
            if (content.isEmpty()) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }
            mViewModel.reportSave(mBind.etContact.text.toString().trim(), content, mAdapter.data.joinToString(","))
        }
    }

    override fun initObserver() {
        mViewModel.reportSaveData.observe(this) {
            toast("提交成功")
            finish()
        }
    }
}
