/*
 * Holds one order row as a mutable data class, pairing raw codes with their display text (status,
 * pay channel, period unit, invoice status). It implements Serializable, so QuotaInfo must also be
 * serializable.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

/**
 * selected alone has a default (false), so callers may omit it.
 */
data class OrderListBean(
    var id: String,
    var payAmount: Float,
    var orderNumber: String,
    var orderStatus: Int,
    var orderStatusView: String,
    var payChannel: Int,
    var payChannelView: String,
    var payTime: String,
    var productName: String,
    var productSkuName: String,
    var validPeriod: Int,
    var periodUnit: Int,
    var type: Int,
    var packageType: Int,
    var periodUnitView: String,
    var expireTime: String,
    var typeName: String,
    var totalQuota: Int,
    var quotaInfos: MutableList<QuotaInfo>,
    var accountCount: Int,
    var orderInvoiceStatus: Int,
    var orderInvoiceStatusDesc: String,
    var selected: Boolean = false) : Serializable
