/*
 * Holds a SKU quota record with its type code, amount and list of per-type configuration entries.
 */
package com.mb.xinhua.app.data.response

data class SkuQuotaDetails(
    var id:String,
    var productSkuId:String,
    var quotaType:Int,
    var quota:Int,
    var remark:String,
    var quotaCategoryGroupId:String,
    var quotaTypeConf:List<QuotaTypeConf>
)
