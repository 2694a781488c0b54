/*
 * Holds one equity entry as four plain strings, with no default values.
 */
package com.mb.xinhua.app.data.response

data class EquityBean(
    val content:String,
    val iconUrl:String,
    val mark:String,
    val name:String,
)
