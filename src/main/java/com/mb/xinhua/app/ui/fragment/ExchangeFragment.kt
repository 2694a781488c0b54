/*
 * Shows a paged list of exchange records and lets the user redeem a code through a popup dialog.
 * Pull-to-refresh asks the view model for the first page and load-more for the next, and each page
 * result goes to the adapter along with the refresh layout. Confirming the dialog sends the
 * entered code to exchangeCode. When that result arrives, the list reloads from the first page
 * through onLoadRetry and a success toast appears.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.databinding.ActivityExchangeBinding
import com.mb.xinhua.app.ui.adapter.ExchangeAdapter
import com.mb.xinhua.app.ui.viewmodel.ExchangeViewModel
import com.mb.xinhua.app.widget.CenterCdkeyDialog
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast

class ExchangeFragment : BaseFragment<ExchangeViewModel, ActivityExchangeBinding>(){

    val mExchangeAdapter by lazy { ExchangeAdapter() }

    /**
     * Assigned near the end of initView, after the tvCdkey listener is set; the listener reads it
     * only on a tap, by which time it exists.
     */
    lateinit var centerCdkeyDialog :CenterCdkeyDialog

    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvExchange.layoutManager = LinearLayoutManager(
            mActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        mBind.rvExchange.adapter = mExchangeAdapter
        mBind.tvCdkey.setOnClickListener {
                centerCdkeyDialog.show()

        }

        mBind.smartRefresh.refresh {
            mViewModel.pageExchange(true)
        }.loadMore {
            mViewModel.pageExchange(false)
        }

        // The code dialog never closes on an outside tap. The cast exposes confirmClick.
        centerCdkeyDialog = XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterCdkeyDialog(mActivity)
            ) as CenterCdkeyDialog
        centerCdkeyDialog.confirmClick = {
            mViewModel.exchangeCode(it)
        }
        // Loads the first page when the view is first set up.
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.pageExchangeInfo.observe(this){
            mExchangeAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.exchangeCodeData.observe(this){
            onLoadRetry()
            toast("兑换成功")
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Restarts from the first page. The extra true argument is passed only here, not by the
        // pull-to-refresh handler.
        mViewModel.pageExchange(true, true)
    }
}
