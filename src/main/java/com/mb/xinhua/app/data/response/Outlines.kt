/*
 * Outline record whose fields all have defaults, so it can be built with no arguments.
 */
package com.mb.xinhua.app.data.response

data class Outlines(
    var uniqIdentity: String = "0",
    var content: String = "",
    var num: Int = 0,
    var type: Int = 0,
)
