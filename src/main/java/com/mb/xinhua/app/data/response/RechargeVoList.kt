/*
 * One entry of RechargeDetailBean's rechargeVoList, pairing use counts with a quota type.
 */
package com.mb.xinhua.app.data.response

data class RechargeVoList(
    var remain : Long, //剩余可用次数
    var amount : Long, //总次数
    var quotaType : Int
)
