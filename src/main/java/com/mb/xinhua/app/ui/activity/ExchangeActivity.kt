/*
 * Lists exchange records in a pull-to-refresh, load-more list and lets the user redeem a code
 * through a dialog. Page loads go through mViewModel.pageExchange, and the adapter receives each
 * result from pageExchangeInfo. A confirmed code goes to exchangeCode. When exchangeCodeData then
 * emits, the list reloads from the first page and a success toast is shown. The first load is
 * started by the onLoadRetry call at the end of initView.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityExchangeBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.ExchangeAdapter
import com.mb.xinhua.app.ui.viewmodel.ExchangeViewModel
import com.mb.xinhua.app.widget.CenterCdkeyDialog
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast

/**
 * 兑换中心
 */
class ExchangeActivity : BaseActivity<ExchangeViewModel, ActivityExchangeBinding>() {

    /**
     * Assigned later in initView. The click listener that shows it can only fire after initView
     * returns, so the dialog is set by then.
     */
    lateinit var centerCdkeyDialog: CenterCdkeyDialog

    val mExchangeAdapter: ExchangeAdapter by lazy { ExchangeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("兑换中心") { finish() }
        mBind.rvExchange.apply {
            layoutManager = LinearLayoutManager(this@ExchangeActivity)
            adapter = mExchangeAdapter
        }
        mBind.tvCdkey.setOnClickListener {
            centerCdkeyDialog.show()
        }
        mBind.smartRefresh.apply {
            // Passing true reloads from the first page, and false fetches the next page.
            refresh {
                mViewModel.pageExchange(true)
            }.loadMore {
                mViewModel.pageExchange(false)
            }
        }

        // The dialog is built with dismissOnTouchOutside(false), so a tap outside it does not
        // close it.
        var builder = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
        centerCdkeyDialog = CenterCdkeyDialog(this@ExchangeActivity)
        builder.asCustom(centerCdkeyDialog)
        // Receives the code entered in the dialog.
        centerCdkeyDialog.confirmClick = {
            mViewModel.exchangeCode(it)
        }

        onLoadRetry()
    }

    override fun getLoadingView() = mBind.smartRefresh

    override fun initObserver() {
        super.initObserver()
        mViewModel.pageExchangeInfo.observe(this) {
            mExchangeAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.exchangeCodeData.observe(this) {
            // Reloads the list after a successful redemption so it shows the new record.
            onLoadRetry()
            toast("兑换成功")
        }

    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Unlike the pull-to-refresh call, this passes a second true argument.
        mViewModel.pageExchange(true, true)
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
    }
}
