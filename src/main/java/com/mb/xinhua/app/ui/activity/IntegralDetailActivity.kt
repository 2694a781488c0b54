/*
 * Shows the user's points total and a paged list of point records. initView sets up the toolbar
 * and list, requests the total once, and binds pull-to-refresh and load-more to the view model's
 * detail request. The first detail load goes through onLoadRetry, so opening the screen and
 * retrying run the same code. Observers write the total to the text view and pass each detail
 * result to the adapter. The empty state hides the refresh layout, and the detail observer shows
 * it again when records exist.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityIntegralDetailBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.IntegralDetailAdapter
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.util.decoration.DividerOrientation

/**
 * 积分明细页
 */
class IntegralDetailActivity : BaseActivity<MineViewModel, ActivityIntegralDetailBinding>() {
    /**
     * Built lazily on first access, which is the adapter assignment in initView.
     */
    val mAdapter: IntegralDetailAdapter by lazy {
        IntegralDetailAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setBackgroundColor(Color.parseColor("#f6f6f6"))
        mToolbar.initBack("积分明细") {
            finish()
        }
        mBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@IntegralDetailActivity)
            adapter = mAdapter
            divider {
                setDivider(26, true)
                orientation = DividerOrientation.VERTICAL
            }
        }
        // Requested only here, so refresh and load-more do not update the total.
        mViewModel.getIntegralTotal()
        // Refresh passes true, the same flag used for the initial load, and load-more passes
        // false.
        mBind.smartRefresh.refresh {
            mViewModel.getIntegralDetail(true)
        }.loadMore {
            mViewModel.getIntegralDetail(false)
        }
        onLoadRetry()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getIntegralDetail(true)
    }

    /**
     * The refresh layout is the view the base class treats as the loading area.
     */
    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    /**
     * Hides the whole list container rather than swapping its content.
     */
    override fun showEmptyUi() {
        mBind.smartRefresh.gone()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.integralTotalInfo.observe(this) {
            mBind.textIntegral.text = "$it"
        }
        mViewModel.integralDetailInfo.observe(this) {
            // Show the list again once records arrive after an empty state
            if (it.total > 0 && mBind.smartRefresh.isGone()) {
                mBind.smartRefresh.visible()
            }
            // Each result goes to the adapter together with the refresh layout.
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    companion object {
        /**
         * Sends no extras, because the screen needs no arguments.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, IntegralDetailActivity::class.java))
        }
    }
}
