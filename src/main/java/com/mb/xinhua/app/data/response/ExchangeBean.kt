/*
 * Holds one exchange record, with its QuotaTypeDetailVo list, as mutable fields.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

/**
 * No property has a default, so all must be given.
 */
data class ExchangeBean(
    var id: String,
    var code: String,
    var name: String,
    var productSkuId: String,
    var accountCount: Int,
    var typeName: String,
    var userId: String,
    var companyId: String,
    var quotaTypeDetailVo: ArrayList<QuotaTypeDetailVo>,
    var useTime: String,
    var remark: String,
)
