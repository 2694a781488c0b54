package com.mb.xinhua.app.data.response

/**
 * isBuy and isSelect are var yet part of equals and hashCode, so mutating them changes equality in
 * sets or maps.
 */
data class EchoBean(
    val icon: String,               //图标
    val id: String,
    val name: String,               //名字
    val originPrice: Double,        //原价
    val price: Double,              //卖价
    val productType: Int,           //产品类型：1-语音包  2-皮肤  3-章节解锁
    val remark: String,             //描述
    val platform: String,
    val itemSkuRelId: String,       //购买
    val sequence: Int,              //排序
    val status: Int,                //0-删除 1-正常
    val tag: Int,                   //是否有标签
    val type: Int,                  //产品Id
    var isBuy: Int,                 //0 未购买  1已购买
    val updateTime: String,

    var isSelect: Boolean = false   //是否选中
)
