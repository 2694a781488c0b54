/*
 * Holds a named entry with its attributes and a selection flag.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

/**
 * Only attributes lacks a default, so every other field starts as id "0" and unselected.
 */
data class Items(
    var id: String = "0",
    var name: String = "全部",
    var uniqIdentity: String = "",
    var sequence: Int = 0,
    var status: Int = 0,
    var createTime: String = "",
    var updateTime: String = "",
    var attributes: ArrayList<Attributes>,
    var selected: Boolean = false
)
