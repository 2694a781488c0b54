package com.mb.xinhua.app.data.message

/**
 * Posted after a successful WeChat payment. extData is the pay request's extData, handed back
 * unchanged by WeChat; it is null when the request set none.
 */
class WxPayMessage(val extData: String?)
