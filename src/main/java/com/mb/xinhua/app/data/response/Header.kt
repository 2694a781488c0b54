/*
 * Mutable pair of two required strings, with value-based equality from the data class.
 */
package com.mb.xinhua.app.data.response

data class Header(
    var name: String,
    var task_key: String
)
