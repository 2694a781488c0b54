package com.mb.xinhua.app.data.response

/**
 * 支付下单返回的数据
 */
data class WechatPayBean(
    val appId: String,
    val nonceStr: String,
    val orderNumber: String,
    val packageValue: String,
    val partnerId: String,
    val payAmount: Int,
    val payChannel: Int,
    val prepayId: String,
    val sign: String,
    val source: Int,
    val timestamp: String,
    val orderString: String,
    val totalAmount: Double,
    val disCountAmount: Double,
    val items: ArrayList<PackageInfoBean> = arrayListOf(),
    val userId: String
)
