/*
 * Holds one attribute entry with its category, word-count settings, yes/no flags, ordering, status
 * and timestamps, plus a mutable selected state.
 */
package com.mb.xinhua.app.data.response

/**
 * Every field has a default, so Attributes() with no arguments gives an entry named 全部 with id
 * "0", zero counts and selected false.
 */
data class Attributes(
    var id: String = "0",
    var name: String = "全部",
    var categoryId: String = "",
    var lengthType: String = "",//字数分类((长稿500-1500,短稿东南,500以内)
    var wordsRange: Int = 0, // 字数范围 1：500以内；2：500--1500；3：1500以上
    var wordNumber: Int = 0,
    var outlineType: Int = 0,//是否大纲积分(0:否,1:是)
    var supplyFlag: Int = 0,//是否有附属稿(0:没有 1：有)
    var supplyDispatchFlag: Int = 0,//是否有电头(0:没有 1：有)
    var sequence: Int = 0,
    var status: Int = 0,
    var createTime: String = "",
    var updateTime: String = "",
    var selected: Boolean = false
)
