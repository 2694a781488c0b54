/*
 * Mutable record of one quota package tied to a product SKU, with its category list.
 */
package com.mb.xinhua.app.data.response

data class ProductQuotaCompareV2Bean(
    var id: String,
    var productSkuId: String,
    var quotaType: Int,
    var quota: Int,
    var remark: String,
    var quotaCategoryGroupId: String,
    var quotaPackageName: String,
    var quotaCategoryVoList: List<QuotaCategoryVoList>,
    var selected: Boolean = false
)
