package com.mb.xinhua.app.data.response

/**
 * Des:充值详情
 **/
data class RechargeDetailBean(
    var maxExpireTime : String,
    var minExpireTime : String,
    var rechargeVoList : ArrayList<RechargeVoList>
)
