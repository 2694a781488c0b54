/*
 * Lists recently edited documents. initView attaches a lazily built adapter to a vertical
 * RecyclerView and starts the first load through onLoadRetry. Each emission of the view model's
 * documentInfoLatestData then replaces the list in initObserver. Tapping a row opens that document
 * in DocWebViewActivity in detail mode, and an empty-state layout is given for the base class to
 * show.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.response.DocumentInfo
import com.mb.xinhua.app.databinding.ActivityRecentlyEditedBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.RecentlyEditedAdapter
import com.mb.xinhua.app.ui.viewmodel.HomeTwoViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.loadsir.callback.Callback

class RecentlyEditedActivity : BaseActivity<HomeTwoViewModel, ActivityRecentlyEditedBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("最近编辑") { finish() }
        mBind.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            DocWebViewActivity.startAction(this, WebType.Detail.type, mAdapter.data[position].id)
        }
        // The same call serves both the first load and the base class retry.
        onLoadRetry()

        //刷新Footer没有更多
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.documentInfoLatestData.observe(this) {
            // Each emission replaces the whole list rather than appending to it.
            mAdapter.setNewInstance(it as MutableList<DocumentInfo>)
            if (it.isNotEmpty()) {
                // A non-empty list gets a centered end-of-list label, with 20 dp converted to
                // pixels as padding on all four sides.
                val view = TextView(this).apply {
                    text = "- 没有更多了 -"
                    setTextColor(Color.parseColor("#ffAFB5C2"))
                    textSize = 12f
                    setPadding(dp2px(20f))
                }
                view.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                view.gravity = Gravity.CENTER
                mAdapter.addFooterView(view)
            }
        }
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, RecentlyEditedActivity::class.java))
        }
    }

    /**
     * Built on first access, which happens in initView when it is attached to the RecyclerView.
     */
    val mAdapter: RecentlyEditedAdapter by lazy { RecentlyEditedAdapter() }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_mine_doc_empty
            }
        }
    }

    override fun onLoadRetry() {
        // The result arrives through documentInfoLatestData, which is observed in initObserver.
        mViewModel.documentInfoLatest(true)
    }
}
