/*
 * Every field is read-only except isSelected, a mutable flag that starts false unless given.
 */
package com.mb.xinhua.app.data.response

data class Value(
    val dictLabel: String,
    val dictSort: Int,
    val dictTypeId: String,
    val dictValue: String,
    val id: String,
    val remark: String,
    var isSelected: Boolean = false
)
