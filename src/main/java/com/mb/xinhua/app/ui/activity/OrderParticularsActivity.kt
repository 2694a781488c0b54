/*
 * Shows the detail of one order passed in by `startAction` as a Serializable extra under the key
 * "bean". `initView` copies the order's fields into text views and fills a list adapter with the
 * order's quota entries. It makes no network calls and registers no observers of its own beyond
 * the base class.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.OrderListBean
import com.mb.xinhua.app.data.response.QuotaInfo
import com.mb.xinhua.app.databinding.ActivityOrderParticularsBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.OrderQuotaAdapter
import com.mb.xinhua.app.ui.viewmodel.OrderViewModel

class OrderParticularsActivity :
    BaseActivity<OrderViewModel, ActivityOrderParticularsBinding>() {

    private lateinit var orderBean: OrderListBean

    var mAdapter = OrderQuotaAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("订单详情") {
            finish()
        }
        // The cast throws if the activity was started without a "bean" extra, so callers must go
        // through `startAction`.
        orderBean = intent.getSerializableExtra("bean") as OrderListBean
        // The title joins the type name and the SKU name with a hyphen.
        mBind.textOrderType.text = "${orderBean.typeName}-${orderBean.productSkuName}"
        mBind.textPayPrice.text = "¥ ${orderBean.payAmount}"
        mBind.textOrderInfoId.text = orderBean.orderNumber
        mBind.textOrderInfoLimit.text = orderBean.productSkuName
        mBind.textOrderInfoPayTime.text = orderBean.payTime
        mBind.textOrderInfoExpire.text = orderBean.expireTime
        mBind.recycler.run {
            layoutManager = LinearLayoutManager(this@OrderParticularsActivity)
            adapter = mAdapter
        }
        // `setNewInstance` needs a MutableList, so `quotaInfos` is cast before it is handed over.
        mAdapter.setNewInstance(orderBean.quotaInfos as MutableList<QuotaInfo>)
    }

    override fun initObserver() {
        super.initObserver()
    }


    companion object {

        fun startAction(context: Context, bean: OrderListBean) {
            context.startActivity(
                Intent(
                    context,
                    OrderParticularsActivity::class.java
                ).also {
                    // The key must match the one read in `initView`.
                    it.putExtra("bean", bean)
                })
        }
    }

    override fun onResume() {
        super.onResume()

    }

}
