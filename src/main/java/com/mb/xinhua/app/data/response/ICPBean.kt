/*
 * Pairs model and Filing strings; both are mutable and default to empty.
 */
package com.mb.xinhua.app.data.response

data class ICPBean(
    var model: String = "", // 模式
    var Filing: String = "" // 备案号
)
