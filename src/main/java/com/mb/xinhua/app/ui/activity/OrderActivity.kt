/*
 * Shows the user's order list, lets them switch into a batch mode where several orders can be
 * picked and invoiced together, and opens an order's detail screen on a normal tap. The flag
 * `selected` and the adapter's `batchSelected` flag are changed together by the batch button, and
 * every list load passes the mode on to `OrderViewModel.orderInfo`. Results come back through
 * `orderListData`, which fills the adapter and finishes the refresh or load-more. A successful
 * invoice posts to `orderInvoiceInfo`, which reloads the list.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.InvoiceBean
import com.mb.xinhua.app.data.response.OrderInvoiceRequest
import com.mb.xinhua.app.databinding.ActivityOrderBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.OrderListAdapter
import com.mb.xinhua.app.ui.viewmodel.OrderViewModel
import com.mb.xinhua.app.widget.CenterInvoiceDialog
import com.wc.bot.lib_base.ext.getStatusBarHeight
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback

class OrderActivity : BaseActivity<OrderViewModel, ActivityOrderBinding>() {

    /**
     * True while batch invoicing mode is on; every list load sends 1 for this mode and otherwise
     * sends 0 or leaves the third argument out.
     */
    var selected = false


    val mAdapter by lazy { OrderListAdapter() }
    override fun showToolBar(): Boolean {
        return false
    }
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("订单中心") {
            finish()
        }
        initDialog()
        mBind.imageViewBack.setOnClickListener {
            finish()
        }

        // The title bar's top padding is set to the status bar height so its content starts below
        // the status bar.
        mBind.llTitle.setPadding(
            mBind.llTitle.paddingLeft,
            getStatusBarHeight(),
            mBind.llTitle.paddingRight,
            mBind.llTitle.paddingBottom
        )
        mBind.rvOrder.run {
            layoutManager = LinearLayoutManager(this@OrderActivity)
            adapter = mAdapter
        }
        // In batch mode a tap does not open the detail screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mAdapter.batchSelected) {
                val orderListBean = mAdapter.data[position]
                OrderParticularsActivity.startAction(this@OrderActivity, orderListBean)
            }
        }

        // Refresh passes true as the first argument and load-more passes false, so the view model
        // can tell a fresh first page from an appended one.
        mBind.smartRefresh.refresh {
            mViewModel.orderInfo(true, false, if (selected) 1 else 0)
        }.loadMore {
            mViewModel.orderInfo(false, false, if (selected) 1 else 0)
        }
        mBind.tvPayment.setOnClickListener {
            // The invoice dialog opens only if at least one loaded order is marked as selected.
            if (mAdapter.data.any { it.selected }) {
                mCenterInvoiceDialog.show()
            } else {
                "请选择至少一个订单再继续".toast()
            }

        }
        mBind.tvHistory.setOnClickListener {
            InvoicingHistoryActivity.startAction(this@OrderActivity)
        }
        // Each branch flips `selected` and the adapter flag together, then reloads so the list is
        // fetched again for the new mode.
        mBind.tvBatchPayment.setOnClickListener {
            if (selected) {
                mBind.tvBatchPayment.text = "批量开票"
                mBind.tvPayment.gone()
                mBind.tvHistory.gone()
                selected = !selected
                mAdapter.batchSelected = false
                onLoadRetry()
            } else {
                mBind.tvBatchPayment.text = "取消"
                mBind.tvPayment.visible()
                mBind.tvHistory.visible()
                selected = !selected
                mAdapter.batchSelected = true
                onLoadRetry()
            }
        }
        onLoadRetry()
    }

    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    lateinit var mCenterInvoiceDialog: CenterInvoiceDialog
    /**
     * Must run before the payment button can be tapped, because `mCenterInvoiceDialog` is
     * lateinit; `initView` calls it first.
     */
    private fun initDialog() {
        mCenterInvoiceDialog = XPopup.Builder(this).moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterInvoiceDialog(this)) as CenterInvoiceDialog
        // Builds one request per selected order, each carrying the same type and content values
        // from the dialog plus that order's id.
        mCenterInvoiceDialog.submit = { invoiceBean: InvoiceBean ->
            val invoiceList = mAdapter.data.filter {
                it.selected
            }.map {
                OrderInvoiceRequest(
                    invoiceBean.type,
                    invoiceBean.content,
                    invoiceBean.content2,
                    it.id
                )
            }
            mViewModel.orderInvoice(invoiceList)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.orderListData.observe(this, Observer {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        })
        // After an invoice succeeds the list is reloaded, so it shows the orders' new state.
        mViewModel.orderInvoiceInfo.observe(this, Observer {
            onLoadRetry()
            "开票成功".toast()
        })
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_order_empty
            }
        }
    }

    /**
     * Whole numbers drop the decimals, so 12.0f gives "12", while 12.5f with 2 places gives
     * "12.50"; formatting follows the default locale.
     */
    fun formatFloat(value: Float, decimalPlaces: Int): String {
        val formattedString = if (value % 1 == 0f) {

            String.format("%.0f", value)
        } else {

            String.format("%.${decimalPlaces}f", value)
        }
        return formattedString
    }


    companion object {

        fun startAction(context: Context) {
            context.startActivity(Intent(context, OrderActivity::class.java))
        }
    }

    /**
     * Reloads with 1 in batch mode and otherwise uses `orderInfo`'s default for the third
     * argument.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        if (selected) {
            mViewModel.orderInfo(true, true, 1)
        } else {
            mViewModel.orderInfo(true, true)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
    }
}
