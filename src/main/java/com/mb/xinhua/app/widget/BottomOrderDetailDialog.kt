/*
 * Bottom sheet that summarizes an order from a WechatPayBean. The package items fill the list, the
 * buy button shows the total, and the discount line shows the discount amount. Pressing buy passes
 * control to the caller through buyClick.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.WechatPayBean
import com.mb.xinhua.app.databinding.DialogOrderDetailBinding
import com.mb.xinhua.app.ui.adapter.OrderPackageAdapter

/**
 * @Description: 订单详情dialog
 */
@SuppressLint("ViewConstructor")
class BottomOrderDetailDialog(context: Context, var bean: WechatPayBean) :
    BottomPopupView(context) {

    private lateinit var binding: DialogOrderDetailBinding
    var mAdapter = OrderPackageAdapter()
    var buyClick : ()-> Unit = {}
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_detail
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogOrderDetailBinding.bind(popupImplView)
        binding.imageBlack.setOnClickListener {
            dismiss()
        }
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = mAdapter
        mAdapter.setNewInstance(bean.items)
        // The amounts are placed after the ¥ sign exactly as the bean holds them, with no number
        // formatting.
        binding.textBuy.text = "立即购买¥${bean.totalAmount}"
        binding.tvOriginalPrice.text = "已优惠¥${bean.disCountAmount}元"
        // The popup stays open after the buy tap, so closing it is left to buyClick or the back
        // image.
        binding.textBuy.setOnClickListener {
            buyClick.invoke()
        }
    }
}
