package com.mb.xinhua.app.data.response

/**
 ***************************************************************************************
 * @description : 发票信息
 ***************************************************************************************
 */

data class InvoiceBean(var type: Int, var content: String, var content2: String)
