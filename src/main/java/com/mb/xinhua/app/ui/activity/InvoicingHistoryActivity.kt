/*
 * Shows a paged list of invoicing-history orders and lets the user request an invoice again for
 * one entry. Tapping textAgain on a row records its position and opens the invoice dialog. On
 * submit, the dialog's callback builds a one-element request list holding that row's id and sends
 * it through the view model. Incoming list data is passed to the adapter together with the refresh
 * layout, and a successful invoice reloads the list from the first page.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.OrderInvoiceRequest
import com.mb.xinhua.app.databinding.ActivityInvoicingHistoryBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.OrderHistoryAdapter
import com.mb.xinhua.app.ui.viewmodel.OrderViewModel
import com.mb.xinhua.app.widget.CenterInvoiceDialog
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast

class InvoicingHistoryActivity : BaseActivity<OrderViewModel, ActivityInvoicingHistoryBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, InvoicingHistoryActivity::class.java))
        }
    }

    lateinit var mCenterInvoiceDialog: CenterInvoiceDialog
    var selectItem = 0//选择了哪个要开发票

    val mAdapter: OrderHistoryAdapter by lazy {
        OrderHistoryAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("开票历史") {
            finish()
        }
        initDialog()

        mBind.recycler.run {
            layoutManager = LinearLayoutManager(
                this@InvoicingHistoryActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        mAdapter.addChildClickViewIds(R.id.textAgain)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            selectItem = position
            when (view.id) {

                R.id.textAgain -> {
                    mCenterInvoiceDialog.show()
                }
            }
        }

        // Pull-to-refresh asks for the first page (true); load-more asks for the next page
        // (false).
        mBind.smartRefresh.refresh {
            mViewModel.invoicingHistory(true)
        }.loadMore {
            mViewModel.invoicingHistory(false)
        }
        onLoadRetry()

    }

    private fun initDialog() {
        // Built once and reused for every row; touching outside does not dismiss it.
        mCenterInvoiceDialog = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterInvoiceDialog(this)) as CenterInvoiceDialog
        mCenterInvoiceDialog.submit = {
            val list = mutableListOf<OrderInvoiceRequest>()
            list.add(OrderInvoiceRequest(it.type, it.content, it.content2, mAdapter.data[selectItem].id))
            mViewModel.orderInvoice(list)
        }

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.orderListData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.orderInvoiceInfo.observe(this) {
            // Reload from the first page so the list shows the new invoice.
            onLoadRetry()
            toast("开票成功")
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Fetches the first page; called at the end of initView for the initial load and after
        // each successful invoice.
        mViewModel.invoicingHistory(true, true)
    }
}
