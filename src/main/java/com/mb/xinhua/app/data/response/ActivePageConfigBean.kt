/*
 * Mutable record holding strings, a ButtonVos list and an Int activeTime, with every property
 * reassignable after creation.
 */
package com.mb.xinhua.app.data.response

data class ActivePageConfigBean(
    var id: String,
    var title: String,
    var imageUrl: String,
    var productSkuId: String,
    var buttonVos: ArrayList<ButtonVos>,
    var channelCustomizationId: String,
    var terminalType: String,
    var remark: String,
    var activeTime: Int

)
