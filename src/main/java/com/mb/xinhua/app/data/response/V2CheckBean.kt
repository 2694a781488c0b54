/*
 * Holds a check outcome flag and two id strings, all defaulted so it can be built without
 * arguments.
 */
package com.mb.xinhua.app.data.response

data class V2CheckBean(
    var result :Boolean = false,
    var generateId :String = "",
    var turnoverId :String = ""
)
